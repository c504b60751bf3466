/**
 * Turns a hand rank and a bet into a signed amount. Rank 1 pays 800 times the bet and rank 9 pays
 * 1 times it. Ranks 10 and 11 give minus the bet, and any other rank gives 0.
 */
public class Payout {
	private int rank;
	private int bet;

	public Payout(int r, int b) {
		rank = r;
		bet = b;
	}

	public int payout() {
		int winnings = 0;

		switch (rank) {

			case 1:
		winnings = bet * 800;
		break;
			case 2:
		winnings = bet * 50;
		break;
			case 3:
		winnings = bet * 25;
		break;
			case 4:
		winnings = bet * 9;
		break;
			case 5:
		winnings = bet * 6;
		break;
			case 6:
		winnings = bet * 4;
		break;
			case 7:
		winnings = bet * 3;
		break;
			case 8:
		winnings = bet * 2;
		break;
			case 9:
		winnings = bet * 1;
		break;
			case 10:
		winnings = bet * -1;
		break;
			case 11:
		winnings = bet * -1;
		break;
		}

		return winnings;
	}

}
