/**
 * A playing card: suit 1..4 and value 1..13, the ace being 1.
 */
public class EA {
	private int suit;
	private int value;

	public EA(int suit, int value) {
		// No range check here: callers keep the suit in 1..4 and the value in 1..13.
		this.suit = suit;
		this.value = value;
	}

	/**
	 * The suit, 1..4.
	 */
	public int A() {
		return suit;
	}

	/**
	 * The value, 1..13, ace 1.
	 */
	public int B() {
		return value;
	}
}
