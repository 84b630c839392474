package testgame;

// swings the wind and repaints the game panel about once a frame
public class TwistedAnimator2 extends Thread {
	@Override
	public void run() {
		long start = System.currentTimeMillis();
		while (true) {
			Wind.windMethod(System.currentTimeMillis() - start);
			GamePanel.openReference.repaint();
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
