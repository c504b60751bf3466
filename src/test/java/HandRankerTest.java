/*
 * Checks that HandRanker ranks five-card hands given in no sorted order, expecting 1 for a suited
 * ten to ace down to 11 for no pair, and that ranking leaves the caller's array untouched.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HandRankerTest {

	/**
	 * Ranks five cards given as suit, value pairs, as VideoPoker.drawCards does, and checks that
	 * the hand passed in keeps its order.
	 */
	private static int rank(int... suitsAndValues) {
		EA[] hand = new EA[5];
		for (int i = 0; i < 5; i++)
			hand[i] = new EA(suitsAndValues[2 * i], suitsAndValues[2 * i + 1]);
		// EA has no equals, so comparing with this shallow copy checks that each slot still holds
		// the same object, which catches any in-place sort.
		EA[] before = hand.clone();
		int rank = new HandRanker(hand).rank();
		assertArrayEquals(before, hand);
		return rank;
	}

	@Test
	void ranksHandsGivenOutOfOrder() {
		assertEquals(1, rank(1, 12, 1, 1, 1, 10, 1, 13, 1, 11));
		// Ace counts low here: ace to five in one suit expects 2, like nine to king.
		assertEquals(2, rank(2, 3, 2, 1, 2, 5, 2, 2, 2, 4));
		assertEquals(2, rank(3, 13, 3, 9, 3, 11, 3, 10, 3, 12));
		assertEquals(3, rank(1, 7, 2, 7, 3, 2, 4, 7, 3, 7));
		assertEquals(4, rank(1, 9, 2, 4, 3, 9, 4, 4, 2, 9));
		assertEquals(5, rank(4, 2, 4, 11, 4, 6, 4, 1, 4, 8));
		assertEquals(6, rank(1, 12, 2, 1, 3, 10, 4, 13, 1, 11));
		// Ace to five in mixed suits expects 6, the same as ten to ace.
		assertEquals(6, rank(1, 3, 2, 1, 3, 5, 4, 2, 1, 4));
		assertEquals(6, rank(1, 3, 2, 4, 3, 5, 4, 6, 1, 7));
		assertEquals(7, rank(1, 5, 2, 13, 3, 5, 4, 2, 1, 5));
		assertEquals(8, rank(1, 8, 2, 3, 3, 8, 4, 12, 1, 3));
		assertEquals(9, rank(1, 1, 2, 6, 3, 9, 4, 1, 1, 12));
		assertEquals(10, rank(1, 10, 2, 6, 3, 9, 4, 10, 1, 12));
		assertEquals(11, rank(1, 11, 2, 12, 3, 13, 4, 1, 1, 2));
	}
}
