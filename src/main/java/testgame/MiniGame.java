package testgame;

import melrozo.ImageStore;

import java.awt.BorderLayout;

import javax.swing.JFrame;

@SuppressWarnings("serial")
public class MiniGame extends JFrame {
	// main method, boots up the framework
	public static void main(String args[]) {
		// Images load before the frame is shown, so no paint reads the map while it fills.
		ImageStore.init();
		new MiniGame();
	}

	// constructor, sets various settings of the JFrame, and adds the
	// game's drawing panel.
	@SuppressWarnings("unused")
	public MiniGame() {
		// Swing GUI setup:
		setSize(1400, 1000);
		setLayout(new BorderLayout());

		// drawing panel:
		Shrubbery.initTestPlant();
		GamePanel dp = new GamePanel();

		// animator, animates the plant:
		TwistedAnimator2 animator = new TwistedAnimator2();
		animator.start();

		// add in the drawing panel to the center:
		add(dp, BorderLayout.CENTER);

		// miscellaneous:
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setVisible(true);
	}
}
