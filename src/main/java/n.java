import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The small game engine: a panel that paints through A(Graphics2D) and hands the mouse and the
 * keyboard to the hooks below, which a game overrides.
 */
@SuppressWarnings("serial")
public class n extends JPanel {

	/**
	 * Paints the screen.
	 */
	public void A(Graphics2D g2) {
	}

	/**
	 * Runs once after the window is shown.
	 */
	public void M() {
	}

	/**
	 * Mouse press.
	 */
	public void E(int x, int y) {
	}

	/**
	 * Mouse release.
	 */
	public void F(int x, int y) {
	}

	/**
	 * Mouse move.
	 */
	public void C(int x, int y) {
	}

	/**
	 * Key typed.
	 */
	public void E(char key) {
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		A((Graphics2D) g);
	}

	/**
	 * Creates the class whose main called this, shows it in a window with a content area of width
	 * x height and hands it the mouse and the keyboard, then calls M().
	 */
	public static void G(int width, int height) {
		// This is the class of the code that called G, so G must be called from a static method of
		// the game subclass itself. Called from any other class, it builds that class instead.
		Class<?> game = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
		try {
			// invokeAndWait runs the setup on the event thread, and G returns only after M() has
			// run.
			SwingUtilities.invokeAndWait(() -> {
				n panel;
				try {
					// The class needs a no-argument constructor. A caller that is not an n fails
					// the cast and surfaces as the IllegalStateException below.
					panel = (n) game.getDeclaredConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
				panel.setPreferredSize(new Dimension(width, height));
				MouseAdapter mouse = new MouseAdapter() {
					@Override
					public void mousePressed(MouseEvent e) {
						panel.E(e.getX(), e.getY());
						panel.repaint();
					}

					@Override
					public void mouseReleased(MouseEvent e) {
						panel.F(e.getX(), e.getY());
						panel.repaint();
					}

					@Override
					public void mouseMoved(MouseEvent e) {
						panel.C(e.getX(), e.getY());
						panel.repaint();
					}
				};
				panel.addMouseListener(mouse);
				panel.addMouseMotionListener(mouse);
				panel.addKeyListener(new KeyAdapter() {
					@Override
					public void keyTyped(KeyEvent e) {
						panel.E(e.getKeyChar());
						panel.repaint();
					}
				});
				panel.setFocusable(true);
				JFrame frame = new JFrame();
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.setContentPane(panel);
				// The preferred size is set before pack, so width x height goes to the content
				// area rather than the whole frame.
				frame.pack();
				frame.setLocationRelativeTo(null);
				frame.setVisible(true);
				// Focus is asked for after setVisible, since a hidden component cannot take it.
				// Without focus, keyTyped never fires.
				panel.requestFocusInWindow();
				panel.M();
				panel.repaint();
			});
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Reads the image resource of that name from the classpath root.
	 */
	public BufferedImage I(String name) {
		try {
			return ImageIO.read(n.class.getResource("/" + name));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Plays the sound resource of that name; without an audio device it says so and goes on.
	 */
	public void C(String name) {
		try {
			Clip clip = AudioSystem.getClip();
			// Each call gets a new clip, so sounds can overlap. Closing on STOP frees the line
			// once playback ends.
			clip.addLineListener(e -> {
				if (e.getType() == LineEvent.Type.STOP)
					clip.close();
			});
			clip.open(AudioSystem.getAudioInputStream(n.class.getResource("/" + name)));
			clip.start();
		} catch (LineUnavailableException | IllegalArgumentException e) {
			System.err.println("No audio device for " + name + ": " + e.getMessage());
		} catch (IOException | UnsupportedAudioFileException e) {
			throw new IllegalStateException(name, e);
		}
	}

	/**
	 * The error signal for a click whose action isn't allowed now.
	 */
	public void a() {
		Toolkit.getDefaultToolkit().beep();
	}

	/**
	 * Draws the image with its top-left corner at x, y, scaled and rotated by angle radians.
	 */
	public void A(Graphics2D g2, BufferedImage image, int x, int y, double scale, double angle) {
		// The transforms apply to the image in reverse order: it is scaled, then rotated about its
		// top-left corner, then moved to x, y.
		AffineTransform transform = AffineTransform.getTranslateInstance(x, y);
		transform.rotate(angle);
		transform.scale(scale, scale);
		g2.drawImage(image, transform, null);
	}

	/**
	 * Draws the text in the current font and colour, centred in the box.
	 */
	public void A(Graphics2D g2, String text, int x, int y, int w, int h) {
		FontMetrics metrics = g2.getFontMetrics();
		// drawString takes the baseline. With h 40, font height 16 and ascent 12, the baseline
		// lands at y + 12 + 12 = y + 24.
		g2.drawString(text, x + (w - metrics.stringWidth(text)) / 2, y + (h - metrics.getHeight()) / 2 + metrics.getAscent());
	}

	/**
	 * Sets the width of the lines drawn next.
	 */
	public void A(Graphics2D g2, int width) {
		g2.setStroke(new BasicStroke(width));
	}
}
