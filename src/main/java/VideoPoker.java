/*
 * Runs one video poker table. A 52-entry deck of EA objects is shuffled and five are dealt at
 * once, but they stay face down until a bet is placed and DEAL or BET MAX sets dealt. DRAW then
 * replaces the unheld cards, ranks the hand with HandRanker and prices it with Payout. The shared
 * dealt and drawn flags gate each click handler, so play runs bet, deal, optional holds, draw,
 * then RESET, which adds the winnings to credit and starts over. A(Graphics2D) repaints everything
 * from this state, and E(int, int) hands each point to every button handler, and each one tests
 * its own area.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.util.Random;

import javax.swing.JFrame;

@SuppressWarnings("serial")
public class VideoPoker extends n {

	/**
	 * Filled in suit-major order by initDeck and then shuffled. Cards are taken from it in order,
	 * starting at dealIndex.
	 */
	private EA deck[] = new EA[DECK_SIZE];
	private EA hand[] = new EA[5];
	private Random random = new Random();
	private static final int DECK_SIZE = 52;
	/**
	 * Position of the next card to take. A round uses at most ten positions, five dealt and up to
	 * five drawn, so it stays within the 52 entries.
	 */
	private int dealIndex = 0;
	private BufferedImage diamondImage;
	private BufferedImage heartImage;
	private BufferedImage clubImage;
	private BufferedImage spadeImage;
	private BufferedImage listImage;
	private BufferedImage cursorImage;
	private BufferedImage cardImage;
	/**
	 * One flag per hand slot, using the same index as hand. True keeps that slot's card through
	 * drawCards. clearHeld recreates it all false at every reshuffle.
	 */
	private boolean held[];
	private boolean dealHovered=false;
	private boolean drawHovered=false;
	/**
	 * drawn marks a finished round. It enables RESET and the result labels, and it blocks holds,
	 * DEAL and a second draw.
	 */
	private boolean drawn=false;
	private HandRanker evaluator;
	private int handRank;
	/**
	 * Turns the face-down backs into the visible hand and allows DRAW.
	 */
	private boolean dealt = false;
	private int cursorX;
	private int cursorY;
	private boolean betOneHovered = false;
	private boolean betMaxHovered = false;
	/**
	 * Starting balance. Placing a bet does not subtract from it; only the winnings, which are
	 * negative on a loss, are added at RESET.
	 */
	private int credit = 100;
	private int bet = 0;
	private boolean appearing=false;
	private boolean resetHovered = false;
	private Payout payout;
	/**
	 * Set at each draw from Payout and kept until the next draw. startNewRound adds it to credit.
	 */
	private int winnings;
	/**
	 * Starts true, so the intro overlay covers the table until the m key toggles it off.
	 */
	private boolean showHelp = true;
	private boolean gameOver = false;
	
	/**
	 * Deals the first five cards right away. Because dealt is false, they stay hidden behind card
	 * backs until a bet and DEAL reveal them.
	 */
	public VideoPoker() {
		initDeck();
		dealHand();
		drawn=false;
		dealt=false;
		appearing=false;
		bet = 0;
	}

	private void clearHeld() {
		held = new boolean[5];
		for (int i = 0; i < 5; i++)
			held[i] = false;
	}

	private void initDeck() {
		// Suits 1 to 4 and ranks 1 to 13 fill all 52 slots in order; for example, index 13 gets
		// suit 2 and rank 1. The dealIndex reset and the hold clearing go with the shuffle, so the
		// next dealHand starts at the top of a fresh order.
		int i = 0;
		for (int suit = 1; suit < 5; suit++) {
			for (int rank = 1; rank < 14; rank++) {
				deck[i++] = new EA(suit, rank);
			}
		}
		dealIndex = 0;
		shuffleDeck();
		clearHeld();
	}

	/**
	 * Each position from 51 down to 1 is swapped with a random index from 0 to itself.
	 */
	private void shuffleDeck() {
		for (int i = DECK_SIZE - 1; i > 0; i--) {
			swap(i, random.nextInt(i + 1));
		}
	}

	private void swap(int i, int j) {
		EA temp = deck[i];
		deck[i] = deck[j];
		deck[j] = temp;
	}

	private void dealHand() {
		// Takes the five cards from dealIndex onward. After initDeck these are positions 0 to 4,
		// which leaves dealIndex at 5 for the draw.
		for (int i = 0; i < 5; i++) {
			hand[i] = deck[dealIndex];
			dealIndex++;
		}
	}

	public void drawCards() {
		// Unheld slots are filled left to right from the next undealt positions. With slots 1 and
		// 3 held and dealIndex at 5, slots 0, 2 and 4 get positions 5, 6 and 7. This must run
		// before handRank is read, because it sets both handRank and evaluator.
		for (int i = 0; i < 5; i++) {
			if (!held[i]) {
				hand[i] = deck[dealIndex];
				dealIndex++;
				}
		}
		drawn=true;
		evaluator=new HandRanker(hand);
		handRank=evaluator.rank();
		// ranks 1..9 are paying hands
		if(handRank<=9){
			C("win.wav");
		}
	}

	/**
	 * The last winnings are added before the credit check, so the game ends when the round leaves
	 * a zero or negative balance.
	 */
	public void startNewRound() {
		drawn=false;
		dealt=false;
		appearing=false;
		credit += winnings;
		if(credit<=0){
			gameOver = true;
		}
		// initDeck has to come before dealHand, because it resets dealIndex to 0 and clears every
		// hold before the new five are taken.
		initDeck();
		dealHand();
		bet = 0;
	}

	public void drawRank(Graphics2D g2, int x, int y, int index) {

		// A() values 1 and 2, which drawSuitIcon maps to the diamond and heart images, are drawn
		// red; 3 and 4 are drawn black. B() values 1 to 13 pick the label, and any other value
		// draws nothing.
		if (hand[index].A() < 3) {
			g2.setColor(Color.red);
		} else {
			g2.setColor(Color.black);
		}

		g2.setFont(new Font("Times", Font.BOLD, 40));
		switch (hand[index].B()) {
			case 1:	g2.drawString("A", x, y);	break;
			case 2:	g2.drawString("2", x, y);	break;
			case 3: g2.drawString("3", x, y);	break;
			case 4: g2.drawString("4", x, y);	break;
			case 5: g2.drawString("5", x, y);	break;
			case 6: g2.drawString("6", x, y);	break;
			case 7: g2.drawString("7", x, y);	break;
			case 8: g2.drawString("8", x, y);	break;
			case 9: g2.drawString("9", x, y);	break;
			case 10: g2.drawString("10", x, y); break;
			case 11: g2.drawString("J", x, y); break;
			case 12: g2.drawString("Q", x, y); break;
			case 13: g2.drawString("K", x, y); break;
		}

	}

	public void drawSuitIcon(Graphics2D g2, int x, int y, int index) {
		switch (hand[index].A()) {
			case 1: A(g2, diamondImage, x, y, 1.0, 0.0); break;
			
			case 2: A(g2, heartImage, x, y, 1.0, 0.0); break;
			
			case 3: A(g2, clubImage, x, y, 1.0, 0.0); break;
			
			case 4: A(g2, spadeImage, x, y, 1.0, 0.0); break;
		}
	}

	public void drawHoldLabel(Graphics2D g2, int x, int y, int index) {
		int holdHeight = 30;
		int holdWidth = 80;
		int holdThickness = 5;
		String holdWord = "";

		g2.setColor(Color.black);
		g2.fillRect(x, y, holdWidth, holdHeight);
		if (!held[index]) {
			g2.setColor(new Color(51, 51, 153));
			holdWord = "Hold";
		} else {
			g2.setColor(new Color(196, 30, 58));
			holdWord = "Held";
		}

		g2.fillRect(x + holdThickness, y + holdThickness, holdWidth - (holdThickness * 2), holdHeight - (holdThickness * 2));
		g2.setColor(Color.yellow);
		g2.setFont(new Font("Serif", Font.BOLD, 22));
		// The text starts three thicknesses in, at x + 15. Its baseline is y + 30 - (5 / 2) * 3,
		// which integer division makes y + 24.
		g2.drawString(holdWord, x + 2 * holdThickness + holdThickness, y + holdHeight - ((holdThickness / 2) * 3));
	}

	public void drawHand(Graphics2D g2) {
		int cardX = 20;
		int cardY = 400;
		int cardWidth = 100;
		int cardHeight = 150;
		int border = 10;

		// Slots are numbered 1 to 5, so the first card sits one step right of cardX. Card i starts
		// at 20 + 110 * i, giving 130, 240, 350, 460 and 570, and shows hand[i - 1]. Its hold
		// label starts 10 further right at y 560, the same box handleHoldClick tests.
		for (int i = 1; i < 6; i++) {
			g2.setColor(Color.black);
			g2.fillRect(cardX + (cardWidth + border) * i, cardY, cardWidth, cardHeight);
			g2.setColor(Color.white);
			g2.fillRect(cardX + (cardWidth + border) * i + (border / 2), cardY + (border / 2), cardWidth - border, cardHeight - border);
			drawRank(g2, cardX + (cardWidth + border) * i + (cardWidth / 2) - (2 * border), cardY + (2 * border) * 2, i - 1);
			drawSuitIcon(g2, cardX + (cardWidth + border) * i + border, cardY + (cardWidth / 2), i - 1);
			drawHoldLabel(g2, cardX + (cardWidth + border) * i + border, cardY + (border + cardHeight), i - 1);
		}
	}

	public void drawDealButton(Graphics2D g2, int x, int y, int buttonSize, int buttonThickness) {
		g2.setColor(Color.black);
		g2.fillOval(x, y, buttonSize, buttonSize);
		if(!dealHovered)
		g2.setColor(new Color(255, 168, 18));
		else
			g2.setColor(new Color(207, 16, 32));
		g2.fillOval(x + buttonThickness, y + buttonThickness, buttonSize - (buttonThickness * 2), buttonSize - (buttonThickness * 2));
		if(!dealHovered)
		g2.setColor(new Color(204, 51, 51));
		else
			g2.setColor(new Color(0, 35, 102));
		g2.setFont(new Font("Serif", Font.BOLD, 23));
		g2.drawString("DEAL", x + (buttonThickness * 2), y + buttonSize / 2 + (buttonThickness / 2));
	}

	public void drawDrawButton(Graphics2D g2, int x, int y, int buttonSize, int buttonThickness) {
		g2.setColor(Color.black);
		g2.fillOval(x, y, buttonSize, buttonSize);
		if(!drawHovered)
			g2.setColor(new Color(207, 16, 32));
			else
				g2.setColor(new Color(255, 168, 18));
		g2.fillOval(x + buttonThickness, y + buttonThickness, buttonSize - (buttonThickness * 2), buttonSize - (buttonThickness * 2));
		if(!drawHovered)
		g2.setColor(new Color(0, 35, 102));
		else
			g2.setColor(new Color(204, 51, 51));
		g2.setFont(new Font("Serif", Font.BOLD, 22));
		g2.drawString("DRAW", x + buttonThickness + (buttonThickness / 2), y + buttonSize / 2 + (buttonThickness / 2));
	}

	public void drawBetOneButton(Graphics2D g2) {
		int x = 15;
		int y = 375;
		int buttonWidth = 100;
		int buttonHeight = 50;
		int buttonThickness = 5;

		g2.setColor(Color.black);
		g2.fillRect(x, y, buttonWidth, buttonHeight);
		// The hovered and normal states swap fill and text colours: a red fill with black text
		// normally, and a black fill with red text while betOneHovered is set.
		if(betOneHovered)
		g2.setColor(Color.black);
		else
			g2.setColor(Color.red);
		g2.fillRect(x + buttonThickness, y + buttonThickness, buttonWidth - buttonThickness * 2, buttonHeight - buttonThickness * 2);
		if(!betOneHovered)
		g2.setColor(Color.black);
		else
			g2.setColor(Color.red);
		g2.setFont(new Font("Serif", Font.BOLD, 22));
		A(g2, "BET 1", x + buttonThickness, y + buttonThickness, buttonWidth - buttonThickness * 2, buttonHeight - buttonThickness * 2);
	}

	public void drawBetMaxButton(Graphics2D g2) {
		int x = 685;
		int y = 375;
		int buttonWidth = 100;
		int buttonHeight = 50;
		int buttonThickness = 5;

		g2.setColor(Color.black);
		g2.fillRect(x, y, buttonWidth, buttonHeight);
		if(!betMaxHovered)
		g2.setColor(new Color(255, 168, 18));
		else
			g2.setColor(new Color(207, 16, 32));
	
			g2.fillRect(x + buttonThickness, y + buttonThickness, buttonWidth - buttonThickness * 2, buttonHeight - buttonThickness * 2);
		if(betMaxHovered)
		g2.setColor(new Color(0, 35, 102));
		else
			g2.setColor(new Color(204, 51, 51));

		g2.setFont(new Font("Serif", Font.BOLD, 18));
		A(g2, "BET MAX", x + buttonThickness, y + buttonThickness, buttonWidth - buttonThickness * 2, buttonHeight - buttonThickness * 2);
	}

	public void drawButtons(Graphics2D g2) {

		int buttonSize = 100;
		int buttonThickness = 10;
		int x = 15;
		int y = 450;
		int x2 = 685;
		// Both round buttons are 100 wide at y 450, so their centres are (65, 500) and (735, 500),
		// the points handleDealClick and handleDrawClick measure from.
		drawDealButton(g2, x, y, buttonSize, buttonThickness);
		drawDrawButton(g2, x2, y, buttonSize, buttonThickness);
		drawBetOneButton(g2);
		drawBetMaxButton(g2);
		drawResetButton(g2);
	}

	public String handName() {
		String name = "";
		// Needs evaluator, which exists only after drawCards. A(Graphics2D) reaches this through
		// drawHandName only while drawn is set. It asks evaluator to rank again instead of reading
		// handRank.
		switch (evaluator.rank()) {
			case 1: name = "Royal Flush";	break;
			case 2: name = "Straight Flush"; break;
			case 3: name = "Four of a Kind"; break;
			case 4: name = "Full House";	break;
			case 5: name = "Flush";	break;
			case 6: name = "Straight";	break;
			case 7: name = "Three of a Kind";	break;
			case 8: name = "Double Pair";	break;
			case 9:	name = "Single Pair";	break;
			// Ranks 9 and 10 both show "Single Pair", yet Payout pays rank 9 and charges rank 10,
			// so the label alone does not tell a win from a loss.
			case 10: name = "Single Pair";	break;
			case 11: name = "High Card";	break;
		}
		return name;
	}

	public void drawHandName(Graphics2D g2) {
		String name = handName();
		int labelX = 25;
		int labelY = 0;
		int labelWidth = 350;
		int labelHeight = 80;
		int labelThickness = 10;

		g2.setColor(Color.black);
		g2.fillRect(labelX, labelY, labelWidth, labelHeight);
		g2.setColor(new Color(18, 10, 143));
		g2.fillRect(labelX + labelThickness, labelY + labelThickness, labelWidth - labelThickness * 2, labelHeight - labelThickness * 2);
		g2.setColor(new Color(255, 215, 0));
		g2.setFont(new Font("Stencil", Font.BOLD, 40));
		A(g2, name, labelX + labelThickness, labelY + labelThickness, labelWidth - labelThickness * 2, labelHeight - labelThickness * 2);
	}

	public void drawWinnings(Graphics2D g2) {
		String wins = "";
		// Only negative winnings count as a loss here, so a zero result shows as "You Won 0 !".
		if(winnings < 0){
		 wins = "You lost " +  Math.abs(winnings) + " !";
		}else{
			wins = "You Won " +  winnings + " !";
		}
		int labelX = 400;
		int labelY = 0;
		int labelWidth = 350;
		int labelHeight = 80;
		int labelThickness = 10;

		g2.setColor(Color.black);
		g2.fillRect(labelX, labelY, labelWidth, labelHeight);
		g2.setColor(new Color(18, 10, 143));
		g2.fillRect(labelX + labelThickness, labelY + labelThickness, labelWidth - (labelThickness * 2), labelHeight - (labelThickness * 2));
		g2.setColor(new Color(255, 215, 0));
		g2.setFont(new Font("Stencil", Font.BOLD, 40));
		A(g2, wins, labelX + labelThickness, labelY + labelThickness, labelWidth - labelThickness * 2, labelHeight - labelThickness * 2);
	}

	public void drawPayTable(Graphics2D g2) {
		int x = 0;
		int y = 100;
		int payWidth = 800;
		int payHeight = 251;
		int borderThickness = 5;
		A(g2, listImage, x, y, 1.0, 0.0);
		g2.setColor(Color.black);
		A(g2, 10);
		// The four lines frame the pay image from y 100 to 351, with the left and right edges 5
		// pixels inside x 0 and x 800.
		g2.drawLine(borderThickness, y, x + payWidth, y);
		g2.drawLine(borderThickness, y, borderThickness, y + payHeight);
		g2.drawLine(borderThickness, y + payHeight, x + payWidth, y + payHeight);
		g2.drawLine(x + payWidth - borderThickness, y + payHeight, x + payWidth - borderThickness, y);
	}

	public void drawCardBacks(Graphics2D g2) {
		int cardX = 20;
		int cardY = 400;
		int cardWidth = 100;
		int border = 10;

		for (int i = 1; i < 6; i++) {
			// Uses the same x positions as drawHand, so the backs sit exactly where the faces
			// appear once the hand is dealt.
			A(g2, cardImage, cardX + (cardWidth + border) * i, cardY, 1.0, 0.0);
		}

	}

	public void drawCursor(Graphics2D g2) {
		A(g2, cursorImage, cursorX, cursorY, 1.0, 0.0);
	}

	public void drawCredit(Graphics2D g2) {
		int creditX = 450;
		int creditY = 360;
		int creditWidth = 140;
		int creditHeight = 30;
		int thickness = 5;
		String label = "Credit : " + credit;
		g2.setColor(Color.black);
		g2.fillRect(creditX, creditY, creditWidth, creditHeight);
		g2.setColor(new Color(18, 10, 143));
		g2.fillRect(creditX + thickness, creditY + thickness, creditWidth - (thickness * 2), creditHeight - (thickness * 2));
		g2.setColor(new Color(255, 215, 0));
		g2.setFont(new Font("Stencil", Font.BOLD, 18));
		A(g2, label, creditX + thickness, creditY + thickness, creditWidth - thickness * 2, creditHeight - thickness * 2);
	}

	public void drawBet(Graphics2D g2) {
		int betX = 250;
		int betY = 360;
		int betW = 100;
		int betH = 30;
		int thickness = 5;
		String label = "Bet = " + bet;
		g2.setColor(Color.black);
		g2.fillRect(betX, betY, betW, betH);
		g2.setColor(new Color(18, 10, 143));
		g2.fillRect(betX + thickness, betY + thickness, betW - (thickness * 2), betH - (thickness * 2));
		g2.setColor(new Color(255, 215, 0));
		g2.setFont(new Font("Stencil", Font.BOLD, 18));
		A(g2, label, betX + thickness, betY + thickness, betW - thickness * 2, betH - thickness * 2);
	}

	public void drawResetButton(Graphics2D g2) {
		int resetX = 700;
		int resetY = 570;
		int resetH = 30;
		int resetW = 80;
		int thickness = 5;
		
		g2.setColor(Color.black);
		g2.fillRect(resetX, resetY, resetW, resetH);
		if(!resetHovered)
		g2.setColor(new Color(255, 168, 18));
		else
			g2.setColor(new Color(207, 16, 32));
		g2.fillRect(resetX + thickness, resetY + thickness, resetW - thickness * 2, resetH - thickness * 2);
		if(resetHovered)
		g2.setColor(new Color(0, 35, 102));
		else
			g2.setColor(new Color(204, 51, 51));
		g2.setFont(new Font("Serif", Font.BOLD, 18));
		A(g2, "RESET", resetX + thickness, resetY + thickness, resetW - (thickness * 2), resetH - (thickness * 2));
	}

	public void drawBetHighlight(Graphics2D g2) {
		int x = 340;
		int y = 100;
		int betW = 80;
		int betH = 251;
	
		// shade the pay table column for the current bet
		g2.setColor(new Color(0, 70, 20, 128));
		// Columns are 80 wide starting at x 340, so bet 1 shades x 340 and bet 5 shades x 660.
		// A(Graphics2D) calls this only when bet is above zero, which keeps the column offset from
		// going negative.
		g2.fillRect(x + betW * (bet - 1), y, betW,betH);
	}

	public void drawTitle(Graphics2D g2) {
		int x = 0;
		int y = 0;
		int gameTitleW = getWidth();
		int gameTitleH = 100;
		int thickness = 10;
		g2.setColor(Color.black);
		g2.fillRect(x, y, gameTitleW, gameTitleH);
		g2.setColor(Color.black);
		g2.fillRect(x + thickness, y + thickness, gameTitleW - (thickness * 2), gameTitleH - (thickness * 2));
		g2.setColor(Color.blue);
		g2.setFont(new Font("Copperplate", Font.BOLD, 65));
		A(g2, "VIDEO POKER", x + thickness, y + thickness, gameTitleW - (thickness * 2), gameTitleH - (thickness * 2));
		// Once the round is drawn, the title is painted over in the table green. drawHandName and
		// drawWinnings, drawn later in the same pass, then sit on a plain strip.
		if(drawn){
		g2.setColor(new Color(0, 70, 20));
		g2.fillRect(x, y, gameTitleW, gameTitleH);
		}
	}

	public void drawIntro(Graphics2D g2) {
		
		String line1 = "- Created by Sam Porter.";
		String line2 = "Press 'm' to continue to game.";
		int x = 0;
		int y = 0;
		int gameTitleW = getWidth();
		int gameTitleH = 150;
		int thickness = 10;
		// Alpha 215 leaves the table faintly visible under the intro, while drawGameOver's 255
		// covers it completely.
		g2.setColor(new Color(0, 0, 0, 215));
		g2.fillRect(0, 0, getWidth(), getHeight());
		g2.setColor(Color.white);
		g2.setFont(new Font("Copperplate", Font.BOLD, 85));
		A(g2, "VIDEO POKER", x + thickness, y + thickness, gameTitleW - (thickness * 2), gameTitleH - (thickness * 2));
		g2.setFont(new Font("Copperplate", Font.PLAIN, 40));
		A(g2, line1, x + thickness, gameTitleH + 2 * thickness, gameTitleW,gameTitleH);
		A(g2, line2, x + thickness, gameTitleH * 2, gameTitleW,gameTitleH);
	}

	public void drawGameOver(Graphics2D g2) {
		int x = 0;
		int y = 0;
		int gameTitleW = getWidth();
		int gameTitleH = 150;
		int thickness = 10;
		g2.setColor(new Color(0, 0, 0, 255));
		g2.fillRect(0, 0, getWidth(), getHeight());
		g2.setColor(Color.white);
		g2.setFont(new Font("Copperplate", Font.BOLD, 85));
		A(g2, "GAME OVER", x + thickness, y + thickness, gameTitleW - (thickness * 2), gameTitleH - (thickness * 2));
	}

	@Override
	public void A(Graphics2D g2) {
		g2.setColor(new Color(0,128, 0));
		g2.fillRect(0, 0, getWidth(),getHeight());
		drawTitle(g2);	
		if(dealt){
			drawHand(g2);
		}else{
			drawCardBacks(g2);
		}
		drawButtons(g2);
		drawPayTable(g2);
		if(drawn){
			drawHandName(g2);
			drawWinnings(g2);
		}
		if(bet > 0){
			drawBetHighlight(g2);
		}
		drawBet(g2);
		drawCredit(g2);
		drawCursor(g2);
		if(showHelp){
			drawIntro(g2);
		}
		if(gameOver){
			drawGameOver(g2);
		}
		
	}

	@Override
	public void M() {

		// Fills the seven image fields that the draw methods hand to A, and locks the frame's
		// size. Every draw and hit-test position in this class is a fixed pixel coordinate.
		disableResize();
		heartImage = I("Heart.jpg");
		diamondImage = I("Diamond.jpg");
		clubImage = I("Club.jpg");
		spadeImage = I("Spade.jpg");
		listImage = I("List.jpg");
		cardImage = I("Card.png");
		cursorImage = I("Cursor.png");

	}

    public void handleHoldClick(int x, int y) {
        int holdWidth = 80;
        int holdHeight = 30;
        int yBound = 560;
        int slotSpacing = 110;
        int xOffset = 30;

        // Boxes are 80 by 30 and start at x 30 + 110 * (i + 1), y 560, matching the labels
        // drawHoldLabel paints. A click at (150, 570) lands in slot 0, which spans 140 to 220. The
        // boxes do not overlap, so at most one slot toggles. Holds can change only until drawn is
        // set; after that a hit calls a().
        for (int i = 0; i < 5; i++) {
            int xPos = xOffset + (slotSpacing * (i + 1));
            if (x >= xPos && x <= xPos + holdWidth && y >= yBound && y <= yBound + holdHeight) {
                if (!drawn) {
                    held[i] = !held[i];
                    C("Held.wav");
                } else {
                    a();
                }
            }
        }
    }

    public int distance(int x1, int y1, int x2, int y2){
       // Euclidean distance truncated to int. For example, (65, 500) to (100, 535) is sqrt(2450) ≈
       // 49.5, which gives 49 and counts as inside a 50-pixel radius.
       return (int) Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    public void handleDealClick(int x, int y) {
        if (distance(65, 500, x, y) <= 50) {
                // DEAL needs a bet and an undrawn round. The cards were dealt already, so this
                // only sets dealt to reveal them.
                if (!drawn && bet > 0) {
                    dealHovered=true;
                    appearing=true;
                    dealt = true;
                    C("appear.wav");
                } else {
                	a();
                }
        }
    }

    public void handleDrawClick(int x, int y) {
       if(distance(735, 500, x, y) <=50){
           // The drawn check stops a second draw from pulling more cards. drawCards must come
           // before Payout because it sets handRank. Rank 8 with bet 2 gives winnings 4, and rank
           // 11 with bet 5 gives -5.
           if (!drawn && dealt) {
        	   drawHovered=true;
                drawCards();
                payout = new Payout(handRank, bet);
                winnings = payout.payout();
                C("appear.wav");
            } else {
                a();
            }
        }
    }

    public void handleBetOneClick(int x, int y) {

        int buttonWidth = 100;
        int buttonHeight = 50;
        int yBound = 375;
        int xBound = 15;

        if (x >= xBound && x <= xBound + buttonWidth && y >= yBound && y <= yBound + buttonHeight) {
            // Bet 1 adds one unit per click up to 5 and only before dealing, and never past the
            // credit.
            if (!dealt && bet < 5 && bet < credit) {
                C("bet.wav");
                betOneHovered = true;
                // With credit 3, three clicks give a bet of 3, and a fourth click fails the bet <
                // credit test.
                bet++;
            } else {
                a();
            }
        }
    }

    public void handleBetMaxClick(int x, int y) {
        int buttonWidth = 100;
        int buttonHeight = 50;
        int yBound = 375;
        int xBound = 685;
        // Bet max sets the bet to 5, or to the whole credit when less, and deals in the same click,
        // so no DEAL click follows it.
        if (x >= xBound && x <= xBound + buttonWidth && y >= yBound && y <= yBound + buttonHeight) {
            if (!dealt && bet < 5 && bet <= credit) {
                C("bet.wav");
                betMaxHovered = true;
                // With credit 3 this gives 3; with a credit of 5 or more it gives 5.
                bet = Math.min(5, credit);
                dealt = true;
                appearing = true;
                C("appear.wav");
            } else {
            	a();
            }
        }
    }

    public void handleResetClick(int x, int y) {
        int xBound = 700;
        int yBound = 570;
        int resetW = 80;
        int resetH = 30;

        if (x >= xBound && x <= xBound + resetW && y >= yBound && y <= yBound + resetH) {
            // RESET is accepted only after a draw, when handleDrawClick has just set winnings for
            // this round.
            if (drawn) {
                resetHovered = true;
                startNewRound();
                C("Start.wav");
            } else {
                a();
            }
        }
    }

    @Override
    public void E(int x, int y) {
        // Every handler gets the same point and tests its own area. The areas do not overlap, so
        // one click acts on at most one control. Once gameOver is set nothing here runs, and
        // nothing in this class clears it.
        if (!gameOver) {
            handleDealClick(x, y);
            handleHoldClick(x, y);
            handleDrawClick(x, y);
            handleBetOneClick(x, y);
            handleBetMaxClick(x, y);
            handleResetClick(x, y);
        }
    }
	
	@Override
	public void F(int x, int y) {
		 // Clears the pressed flags the click handlers set, returning every button to its normal
		 // colours.
		 dealHovered=false;
		 drawHovered=false;
		 betOneHovered = false;
		 betMaxHovered = false;
		 resetHovered = false;
	}

	@Override
	public void C(int x, int y) {
		// Stores the point where drawCursor paints cursorImage.
		cursorX=x;
		cursorY=y;
		
	}

	
	@Override
	public void E(char key) {
		// Either case of m toggles showHelp, which hides or shows the intro overlay.
		if(key=='m' || key=='M'){
			showHelp=!showHelp;
		}
		
	}

	public static void main(String[] args) {
		
		G(800, 600);
	}
	
	public JFrame findFrame() {
		// Climbs the parent chain until it finds a JFrame or reaches the top. It returns null when
		// there is no JFrame, and both callers check for that.
		Container parent = getParent();
		while (parent != null && !(parent instanceof JFrame))
			parent = parent.getParent();
		return (JFrame) parent;
	}
	
	public void disableResize() {
		JFrame frame = findFrame();
		if (frame != null)
			frame.setResizable(false);
	}
	
	public void enterFullScreen() {
		JFrame frame = findFrame();
		if (frame != null)
			GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().setFullScreenWindow(frame);
	}

}
