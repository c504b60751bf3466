/*
 * Drives VideoPoker through the real window that n.G opens, sending mouse and key events at the
 * game's 800 by 600 coordinates. It checks results three ways: private fields read by reflection,
 * pixels from an off-screen repaint, and the sounds and error signals that a recording subclass
 * notes. Tests after the first start their games through Game.start, and the tests never close
 * these windows.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Plays the game in the window that n.G opens, with mouse and key events at the game's own
 * coordinates.
 */
class VideoPokerTest {

	/**
	 * Points inside each button's area, in panel pixels, where click presses and releases.
	 */
	private static final int[] BET_ONE = { 65, 400 }, BET_MAX = { 735, 400 }, DEAL = { 65, 500 },
			DRAW = { 735, 500 }, RESET = { 740, 585 };

	/**
	 * The game as G starts it, noting each error signal and sound.
	 */
	@SuppressWarnings("serial")
	static class Game extends VideoPoker {
		/**
		 * Set by the constructor because n.G builds the game by reflection and returns nothing; it
		 * builds it inside invokeAndWait, so last is set by the time G returns.
		 */
		static Game last;
		int errors;
		List<String> sounds = new ArrayList<>();

		Game() {
			last = this;
		}

		@Override
		public void a() {
			// Counts before delegating, so the beep still sounds and refused clicks can be
			// tallied.
			errors++;
			super.a();
		}

		@Override
		public void C(String name) {
			// Records the name even when there is no audio device, since n.C then only prints a
			// message.
			sounds.add(name);
			super.C(name);
		}

		static Game start() {
			// G takes its caller's class, which is Game here, so the window holds this recording
			// subclass.
			G(800, 600);
			return last;
		}
	}

	private static void mouse(n game, int id, int[] at) throws Exception {
		// dispatchEvent reaches the listeners n.G added, which call the game's hook and repaint;
		// invokeAndWait lets that finish before the test reads state.
		SwingUtilities.invokeAndWait(() -> game.dispatchEvent(new MouseEvent(game, id, 0, 0, at[0], at[1], 1, false, MouseEvent.BUTTON1)));
	}

	private static void click(n game, int[] at) throws Exception {
		mouse(game, MouseEvent.MOUSE_PRESSED, at);
		mouse(game, MouseEvent.MOUSE_RELEASED, at);
	}

	private static int[] hold(int slot) {
		// Hold buttons sit 110 pixels apart: slot 0 at x 180, slot 2 at 400, slot 4 at 620.
		return new int[] { 180 + 110 * slot, 575 };
	}

	private static void type(n game, char key) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// Calls each key listener directly, so the typed key arrives whether or not the panel
			// has focus.
			for (KeyListener listener : game.getKeyListeners())
				listener.keyTyped(new KeyEvent(game, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, key));
		});
	}

	private static Field field(String name) throws Exception {
		// Looks up VideoPoker's own declared fields, which Game inherits; setAccessible opens the
		// private ones.
		Field field = VideoPoker.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	private static Object get(VideoPoker game, String name) throws Exception {
		return field(name).get(game);
	}

	private static BufferedImage screen(n game) throws Exception {
		BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		// Paints into an image the panel's size, so image pixels match panel coordinates.
		SwingUtilities.invokeAndWait(() -> game.paint(image.createGraphics()));
		return image;
	}

	private static Color pixel(n game, int x, int y) throws Exception {
		return new Color(screen(game).getRGB(x, y));
	}

	/**
	 * Counts the white pixels from row top to row bottom, where only the intro draws white text.
	 */
	private static int whiteInRows(n game, int top, int bottom) throws Exception {
		BufferedImage image = screen(game);
		int count = 0;
		// Rows run from top inclusive to bottom exclusive, and only exact white counts.
		for (int y = top; y < bottom; y++)
			for (int x = 0; x < 800; x++)
				if (image.getRGB(x, y) == Color.white.getRGB())
					count++;
		return count;
	}

	@Test
	void startOpensFixedWindowWithIntro() throws Exception {
		VideoPoker.main(new String[0]);
		JFrame frame = null;
		// Matches the content pane's class exactly, so Game windows left open by other tests are
		// skipped.
		for (Frame each : Frame.getFrames())
			if (each instanceof JFrame && ((JFrame) each).getContentPane().getClass() == VideoPoker.class)
				frame = (JFrame) each;
		n game = (n) frame.getContentPane();
		assertTrue(frame.isShowing());
		assertFalse(frame.isResizable());
		assertEquals(800, game.getWidth());
		assertEquals(600, game.getHeight());
		// Dark green here marks the intro screen; plain green marks the table.
		assertEquals(new Color(0, 20, 0), pixel(game, 200, 370));
		assertTrue(whiteInRows(game, 0, 150) > 500, "VIDEO POKER");
		assertTrue(whiteInRows(game, 340, 410) > 500, "Press 'm' to continue to game.");
	}

	@Test
	void mTogglesIntro() throws Exception {
		Game game = Game.start();
		type(game, 'm');
		assertEquals(new Color(0, 128, 0), pixel(game, 200, 370));
		assertEquals(0, whiteInRows(game, 340, 410));
		// Upper-case M also toggles, bringing the intro back.
		type(game, 'M');
		assertEquals(new Color(0, 20, 0), pixel(game, 200, 370));
	}

	@Test
	void betOneRaisesBetAndShadesItsColumn() throws Exception {
		Game game = Game.start();
		type(game, 'm');
		// Sampled after leaving the intro and before any bet, as the reference colour.
		Color unshaded = pixel(game, 460, 200);
		click(game, BET_ONE);
		click(game, BET_ONE);
		assertEquals(2, get(game, "bet"));
		assertEquals(List.of("bet.wav", "bet.wav"), game.sounds);
		// Two bets shade the column at x 460 and leave the one at 380 as it was.
		assertNotEquals(unshaded, pixel(game, 460, 200));
		assertEquals(unshaded, pixel(game, 380, 200));
	}

	@Test
	void betMaxBetsFiveOrAllCreditAndDeals() throws Exception {
		Game game = Game.start();
		click(game, BET_MAX);
		assertEquals(5, get(game, "bet"));
		assertEquals(true, get(game, "dealt"));
		assertEquals(List.of("bet.wav", "appear.wav"), game.sounds);
		// A fresh game with credit 3 shows that Bet Max stops at the credit left.
		game = Game.start();
		field("credit").set(game, 3);
		click(game, BET_MAX);
		assertEquals(3, get(game, "bet"));
	}

	@Test
	void dealShowsCards() throws Exception {
		Game game = Game.start();
		type(game, 'm');
		// No card face is drawn at this point until a deal.
		assertNotEquals(Color.white, pixel(game, 175, 520));
		click(game, BET_ONE);
		click(game, DEAL);
		assertEquals(Color.white, pixel(game, 175, 520));
		assertEquals("appear.wav", game.sounds.get(1));
	}

	@Test
	void holdLabelToggles() throws Exception {
		Game game = Game.start();
		click(game, BET_ONE);
		click(game, DEAL);
		click(game, hold(2));
		assertTrue(((boolean[]) get(game, "held"))[2]);
		click(game, hold(2));
		assertFalse(((boolean[]) get(game, "held"))[2]);
		assertEquals(List.of("bet.wav", "appear.wav", "Held.wav", "Held.wav"), game.sounds);
	}

	@Test
	void drawReplacesCardsNotHeldAndPays() throws Exception {
		Game game = Game.start();
		type(game, 'm');
		click(game, BET_ONE);
		click(game, DEAL);
		// Kept as references: the assertSame checks below expect the game to refill these same
		// arrays.
		EA[] hand = (EA[]) get(game, "hand");
		EA[] deck = (EA[]) get(game, "deck");
		EA kept = hand[0];
		click(game, hold(0));
		click(game, DRAW);
		assertSame(kept, hand[0]);
		// Unheld slots 1 to 4 take deck cards 5 to 8 in order, right after the five dealt.
		for (int i = 1; i < 5; i++)
			assertSame(deck[4 + i], hand[i]);
		int rank = new HandRanker(hand).rank();
		assertEquals(rank, get(game, "handRank"));
		assertEquals(new Payout(rank, 1).payout(), get(game, "winnings"));
		assertEquals(new Color(18, 10, 143), pixel(game, 40, 15));
		// The win sound is expected only for ranks 1 to 9, lower numbers being better hands.
		assertEquals(rank <= 9, game.sounds.contains("win.wav"));
	}

	@Test
	void resetAddsWinningsAndDealsNewShuffledDeck() throws Exception {
		Game game = Game.start();
		click(game, BET_ONE);
		click(game, DEAL);
		click(game, DRAW);
		int winnings = (int) get(game, "winnings");
		click(game, RESET);
		// Starting credit is 100, so the winnings are added on top of it.
		assertEquals(100 + winnings, get(game, "credit"));
		assertEquals(0, get(game, "bet"));
		assertEquals(false, get(game, "dealt"));
		assertEquals(5, get(game, "dealIndex"));
		assertTrue(game.sounds.contains("Start.wav"));
		EA[] hand = (EA[]) get(game, "hand");
		// The same hand array is refilled each round; with a fair shuffle the ace of suit 1 comes
		// first about 1000 / 52, near 19 times, so fewer than 60 rules out a fixed order.
		int aceOfSuitOneFirst = 0;
		for (int round = 0; round < 1000; round++) {
			game.startNewRound();
			if (hand[0].A() == 1 && hand[0].B() == 1)
				aceOfSuitOneFirst++;
		}
		assertTrue(aceOfSuitOneFirst < 60, aceOfSuitOneFirst + " of 1000");
	}

	@Test
	void gameOverWhenRoundLeavesNoCredit() throws Exception {
		// Credit 1 must end the game after a loss; credit 2 must not.
		for (int credit = 1; credit <= 2; credit++) {
			Game game = Game.start();
			field("credit").set(game, credit);
			click(game, BET_ONE);
			click(game, DEAL);
			EA[] hand = (EA[]) get(game, "hand");
			for (int i = 0; i < 5; i++) {
				// Suits 1, 2, 3, 4, 1 and values 2, 4, 6, 8, 10 give no pair, straight or flush,
				// and holding all five keeps this losing hand through the draw.
				hand[i] = new EA(1 + i % 4, 2 + 2 * i);
				click(game, hold(i));
			}
			click(game, DRAW);
			click(game, RESET);
			assertEquals(credit - 1, get(game, "credit"));
			assertEquals(credit == 1, get(game, "gameOver"));
			// Game over paints black where the intro and the table show their own colours.
			assertEquals(credit == 1, Color.black.equals(pixel(game, 200, 370)));
			click(game, BET_ONE);
			// After game over, Bet One neither bets nor signals an error.
			assertEquals(credit == 1 ? 0 : 1, get(game, "bet"));
			assertEquals(0, game.errors);
		}
	}

	@Test
	void cursorFollowsMouseAndPressedButtonIsHighlighted() throws Exception {
		Game game = Game.start();
		type(game, 'm');
		mouse(game, MouseEvent.MOUSE_MOVED, new int[] { 300, 300 });
		// The cursor is drawn in white just below and right of the mouse position.
		assertEquals(Color.white, pixel(game, 302, 302));
		mouse(game, MouseEvent.MOUSE_PRESSED, BET_ONE);
		// Black while the button is held down, red once it is released.
		assertEquals(Color.black, pixel(game, 22, 382));
		mouse(game, MouseEvent.MOUSE_RELEASED, BET_ONE);
		assertEquals(Color.red, pixel(game, 22, 382));
	}

	@Test
	void refusedClickChangesNothingAndSignals() throws Exception {
		Game game = Game.start();
		// Without a bet, Deal, Draw and Reset are each refused with one error signal and no sound.
		click(game, DEAL);
		click(game, DRAW);
		click(game, RESET);
		assertEquals(3, game.errors);
		assertEquals(false, get(game, "dealt"));
		assertEquals(false, get(game, "drawn"));
		assertEquals(List.of(), game.sounds);
		// Five bets are taken and the sixth is refused, capping the bet at 5.
		for (int i = 0; i < 6; i++)
			click(game, BET_ONE);
		assertEquals(4, game.errors);
		assertEquals(5, get(game, "bet"));
	}
}
