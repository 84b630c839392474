/*
 * A standalone tool for cutting sprites: it shows plantgraphics.png and treats each
 * press-then-release as a rectangle. Each cut is previewed in the bottom strip, and a name field
 * is added on the right for it. Rectangles and text fields are appended together, so index i pairs
 * them. The process button prints each pair as tab-separated name, x, y, width and height, the
 * line format that ImageStore.init parses. All state is static and shared through the single
 * melrozo panel.
 */
package testgame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Subpicture extends JPanel implements MouseListener, MouseMotionListener, ActionListener {
	// tool for marking out image sprite positions and sizes in plantgraphics.png
	// by dragging rectangles, then printing each named rectangle as a
	// tab-separated line.

	public static JPanel eastside = new JPanel(), southside = new JPanel();
	public static BufferedImage img;
	public static ArrayList<Rectangle2D> rectangles = new ArrayList<Rectangle2D>();
	/**
	 * The single panel, which also acts as its own mouse and button listener.
	 */
	public static Subpicture melrozo = new Subpicture();
	public static ArrayList<JTextField> textFields = new ArrayList<JTextField>();

	// main method, boots up the framework
	public static void main(String args[]) {
		// It is registered only as a MouseListener, so mouseDragged and mouseMoved never fire.
		melrozo.addMouseListener(melrozo);
		try {
			// This reads relative to the working directory, not the classpath.
			img = ImageIO.read(new File("images/plantgraphics.png"));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		JFrame frame = new JFrame();

		frame.setSize(1400, 1000);
		frame.setLayout(new BorderLayout());

		// drawing panel:
		frame.add(melrozo, BorderLayout.CENTER);
		eastside.setLayout(new BoxLayout(eastside, BoxLayout.Y_AXIS));
		eastside.setPreferredSize(new Dimension(200, 200));

		JButton process = new JButton("process");
		process.addActionListener(melrozo);
		eastside.add(process);

		frame.add(eastside, BorderLayout.EAST);
		southside.setLayout(new BoxLayout(southside, BoxLayout.X_AXIS));
		southside.setPreferredSize(new Dimension(200, 200));
		frame.add(southside, BorderLayout.SOUTH);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.setVisible(true);
	}

	@Override
	public void paint(Graphics graphics) {
		Graphics2D g = (Graphics2D) graphics;
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, getWidth(), getHeight());

		g.setColor(Color.RED);
		// The image is drawn unscaled at the origin, so panel coordinates equal image pixels and
		// mouse points feed getSubimage directly.
		g.drawImage(img, 0, 0, img.getWidth(), img.getHeight(), null);
		g.drawRect(0, 0, img.getWidth(), img.getHeight());

		for (Rectangle2D rect : rectangles) {
			g.draw(rect);
		}

	}

	/**
	 * The press point, held until the matching release.
	 */
	int x = 0, y = 0;

	@Override
	public void mouseDragged(MouseEvent event) {
	}

	@Override
	public void mouseMoved(MouseEvent event) {
	}

	@Override
	public void mouseClicked(MouseEvent event) {

	}

	@Override
	public void mouseEntered(MouseEvent event) {

	}

	@Override
	public void mouseExited(MouseEvent event) {

	}

	@Override
	public void mousePressed(MouseEvent event) {
		x = event.getX();
		y = event.getY();
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		int x2 = event.getX();
		int y2 = event.getY();
		System.out.println(x + " " + y + " " + x2 + " " + y2);

		// Width and height are x2-x and y2-y, so the release must lie below and right of the press
		// and inside the image, or getSubimage throws. For example, press (10,20) and release
		// (60,80) give a 50 by 60 cut.
		BufferedImage buff = img.getSubimage(x, y, x2 - x, y2 - y);
		rectangles.add(new Rectangle2D.Double(x, y, x2 - x, y2 - y));

		southside.add(new JLabel(new ImageIcon(buff)));
		southside.validate();
		southside.repaint();
		melrozo.repaint();

		// The field is created in the same step as the rectangle, which keeps both lists the same
		// length.
		JTextField jt = new JTextField();
		eastside.add(jt);
		eastside.validate();
		eastside.repaint();
		textFields.add(jt);

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		for (int i = 0; i < rectangles.size(); i++) {
			Rectangle2D r = rectangles.get(i);
			JTextField j = textFields.get(i);
			// Doubles print as values such as 10.0; ImageStore reads them with parseDouble and
			// casts them to int.
			System.out.println(j.getText() + "\t" + r.getX() + "\t" + r.getY() + "\t" + r.getWidth() + "\t" + r.getHeight());
		}
		// Blank lines separate the output of each button press.
		System.out.println();
		System.out.println();
	}
}
