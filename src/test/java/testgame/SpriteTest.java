/*
 * Checks the sprite sizes that ImageStore.init loads, and checks that dragging a rectangle in
 * Subpicture and then firing its action prints the named region as one tab-separated line.
 */
package testgame;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.imageio.ImageIO;

import melrozo.ImageStore;

import org.junit.Test;

public class SpriteTest {
	@Test
	public void testImageStoreLoadsSprites() {
		ImageStore.init();
		assertEquals(50, ImageStore.images.get("bud").getWidth());
		assertEquals(50, ImageStore.images.get("bud").getHeight());
		assertEquals(30, ImageStore.images.get("leaf").getWidth());
		assertEquals(50, ImageStore.images.get("leaf").getHeight());
	}

	MouseEvent event(int id, int x, int y) {
		return new MouseEvent(Subpicture.melrozo, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1);
	}

	@Test
	public void testSubpictureProcessPrintsRectangle() throws Exception {
		// The sprite sheet path is relative, so the test only finds it when run from the project
		// root.
		Subpicture.img = ImageIO.read(new File("images/plantgraphics.png"));
		Subpicture.melrozo.mousePressed(event(MouseEvent.MOUSE_PRESSED, 5, 5));
		Subpicture.melrozo.mouseReleased(event(MouseEvent.MOUSE_RELEASED, 45, 40));
		Subpicture.textFields.get(0).setText("bud");

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured here and restored in the finally block, even if the action throws.
		System.setOut(new PrintStream(printed));
		try {
			Subpicture.melrozo.actionPerformed(null);
		} finally {
			System.setOut(out);
		}
		// The drag from (5,5) to (45,40) prints 5, 5, then 45−5=40 and 40−5=35.
		assertEquals("bud\t5.0\t5.0\t40.0\t35.0\n\n\n", printed.toString());
	}
}
