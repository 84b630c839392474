/*
 * Tests for the plant game: drawing registers buds, a press on a bud replaces it with two new
 * buds, the wind thread moves the wind, and keyframe folders resolve to a fixed path. Shrubbery
 * and BudSelection keep static state that every test shares, so each test first empties it and
 * builds a new GamePanel. Buds are only registered when the panel paints, so tests paint into an
 * off-screen image before they look at the maps or press.
 */
package testgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import melrozo.ImageStore;
import melrozo.Joint;

import org.junit.Before;
import org.junit.Test;

public class PlantTest {
	GamePanel panel;

	@Before
	public void clear() {
		Shrubbery.plants.clear();
		BudSelection.budsToJoints.clear();
		BudSelection.jointsToBuds.clear();
		panel = new GamePanel();
	}

	/**
	 * Painting into a 1400×1000 off-screen image is what fills the bud maps, with no window
	 * needed.
	 */
	void paint() {
		panel.paint(new BufferedImage(1400, 1000, BufferedImage.TYPE_INT_RGB).createGraphics());
	}

	/**
	 * The press goes straight to the panel's first mouse listener at panel coordinates (x, y).
	 */
	void press(int x, int y) {
		panel.getMouseListeners()[0].mousePressed(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false,
				MouseEvent.BUTTON1));
	}

	@Test
	public void testPlantRegistersOneBudAndGrows() {
		Shrubbery.initTestPlant();
		paint();
		assertEquals(1, BudSelection.budsToJoints.size());
		BudPoint bp = BudSelection.budsToJoints.keySet().iterator().next();
		assertEquals(700, bp.x, 1);
		assertEquals(570, bp.y, 1);
		Joint stalk = BudSelection.budsToJoints.get(bp);
		// The joint stores its values as Object, so the offset must be cast back to Double.
		double y = (Double) stalk.variables.get("y");
		Shrubbery.grow();
		assertTrue((Double) stalk.variables.get("y") < y);
	}

	@Test
	public void testBudImageKeepsPanelTranslation() {
		ImageStore.init();
		Shrubbery.initTestPlant();
		BufferedImage screen = new BufferedImage(1400, 1000, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = screen.createGraphics();
		// Shifting x by 100 puts panel x 700 at screen x 800.
		g.translate(100, 0);
		panel.paint(g);
		// the bud's middle, at (700,570) in the panel
		assertEquals(ImageStore.images.get("bud").getRGB(25, 25), screen.getRGB(800, 575));
	}

	@Test
	public void testRandomPlantIsDrawnWithABud() {
		Shrubbery.initTestPlant();
		Shrubbery.randomPlant();
		assertEquals(2, Shrubbery.plants.size());
		paint();
		assertEquals(2, BudSelection.budsToJoints.size());
	}

	@Test
	public void testPressOnBudSproutsTwoBuds() {
		Shrubbery.initTestPlant();
		paint();
		Joint bud = BudSelection.budsToJoints.values().iterator().next();
		// empty sky does nothing
		press(100, 100);
		assertNotNull(bud.variables.get("image"));
		assertEquals(1, BudSelection.budsToJoints.size());

		// This press is hypot(10, 10) ≈ 14 pixels from the bud at (700,570), so it falls inside
		// the 25-pixel reach.
		press(710, 560);
		assertNull(bud.variables.get("image"));
		// The two new buds are only registered after the next paint.
		paint();
		assertEquals(2, BudSelection.budsToJoints.size());
		assertFalse(BudSelection.jointsToBuds.containsKey(bud));
	}

	@Test
	public void testAnimatorSwingsWind() throws InterruptedException {
		Wind.currentWindage = 0;
		TwistedAnimator2 animator = new TwistedAnimator2();
		animator.start();
		// This waits at most 200 × 10 ms = 2 seconds for the wind to leave zero.
		for (int i = 0; i < 200 && Wind.currentWindage == 0; i++)
			Thread.sleep(10);
		// The interrupt breaks the animator's sleep, and its run method then returns.
		animator.interrupt();
		assertNotEquals(0.0, Wind.currentWindage, 0.0);
	}

	@Test
	public void testFrameFileDir() {
		assertEquals("anim/dog/keyframes/walk", GamePanel.getFrameFileDir("walk"));
	}
}
