package testgame;

import melrozo.ImageStore;
import melrozo.Joint;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import javax.swing.JPanel;

public class GamePanel extends JPanel {
	// Panel to draw our final animations to. Also contains MouseListeners to manipulate the animation.
	public static GamePanel openReference;

	/// The currently selected animations:
	public HashMap<String, Joint> animations = new HashMap<String, Joint>();
	public static int animationIteration = 0;

	// Constructor, sets up the mouse listener and grabs the static
	// reference to the GUI.
	public GamePanel() {
		// Holds whichever panel was constructed last.
		openReference = this;
		setFocusable(true);
		addMouseListener(new MouseHandler());
		
	}
	Color skyBlue = Color.decode("#92feff");
	Color brown = Color.decode("#664c0f");
	Color plantGreen = Color.decode("#197e17");
	HashMap<Integer, BasicStroke> strokes = new HashMap<Integer, BasicStroke>();
	@Override
	public void paint(Graphics graphics) {
		Graphics2D g = (Graphics2D) graphics;
		// Sky:
		g.setColor(skyBlue);
		// The ground line at y=600 matches the base height Shrubbery gives each plant.
		g.fillRect(0, 0, getWidth(), 600);
		// Dirt:
		g.setColor(brown);
		g.fillRect(0, 600, getWidth(), getHeight());
		
		
		for (Joint j : Shrubbery.plants) {
			// The plant's position joint gives absolute screen coordinates; its offspring are
			// drawn relative to it.
			double x = (Double) j.getVariable("x", animationIteration), y = (Double) j.getVariable("y", animationIteration);
			for (Joint k : j.offspring)
				drawJoint(g, k, 0, x, y, false);
			
		}
		
		// Each paint advances one frame; after the first pass the index cycles 1 to 8.
		animationIteration++;
		if (animationIteration >= 9)
			animationIteration = 1;

	}

	// draws an individual joint, and all its offspring joints. translates every
	// coordinate by the specified rotation and offset values:
	public void drawJoint(Graphics2D g, Joint testJoint, double rotation, double offsetX, double offsetY, boolean tweenMode) {
		// error checking, won't draw from a null joint:
		if (testJoint == null)
			return;

		// debugImageBoxes only sets the colour; nothing here draws a box.
		boolean debugSkeleton = true, debugImageBoxes = true, debugJoints = false;
		// various graphical settings for Keyframe visualization:
		Color skeletonColor = Color.green, boxColor = Color.red, jointColor = Color.red;
		// if tween mode is active, draw each image in a faint color, and omit other data:
		if (tweenMode) {
			debugSkeleton = false;
			debugJoints = false;
			boxColor = Color.gray;
		}

		// get new rotated coordinates from x and y to be drawn:
		double x = (Double) testJoint.getVariable("x", animationIteration), y = (Double) testJoint.getVariable("y", animationIteration);

		// rotated x versus y with respect to rotation variables:
		double xNew = offsetX + (x * Math.cos(rotation) - y * Math.sin(rotation));
		// Standard 2D rotation of the local offset by the accumulated parent rotation.
		double yNew = offsetY + (x * Math.sin(rotation) + y * Math.cos(rotation));

		// draw line connecting parent to this child (unless the skeleton is switched off), thicker lower down:
		Stroke stroke = g.getStroke();
		if (debugSkeleton) {
			g.setColor(plantGreen);
			// Width comes from the parent's y, so lower joints are thicker: 600 gives 8, 350 gives
			// 5, and 0 to 69 gives 0.
			int strokeSize = (int) (offsetY / 70.0);
			if (strokeSize < 0)
				strokeSize = 1;
			// Strokes are cached per width, so each width is built only once.
			if (!strokes.containsKey(strokeSize))
				strokes.put(strokeSize, new BasicStroke(strokeSize));
			g.setStroke(strokes.get(strokeSize));
			g.drawLine((int) (xNew), (int) (yNew), (int) (offsetX), (int) (offsetY));
		}
		// The previous stroke is restored so later drawing is unaffected.
		g.setStroke(stroke);

		// draw little circles for the joint, made a little larger with a further draw to create a box around it:
		Ellipse2D selection = new Ellipse2D.Double(xNew - 5.0 * 2.0, yNew - 5.0 * 2.0, 20.0, 20.0);
		if (debugJoints) {
			g.setColor(jointColor);
			g.drawOval((int) (xNew) - 2, (int) (yNew) - 2, 2 * 2, 2 * 2);
			g.draw(selection);
		}

		// draw image, with relevant rotation variables:
		// rotation of image
		double r = (Double) testJoint.getVariable("rotation", animationIteration);
		// Wind is added to every joint, and since r is passed down, it builds up along a branch.
		r += Wind.currentWindage;

		// width and height of picture
		double imagesizex = (Double) testJoint.getVariable("imagesizex", animationIteration), imagesizey = (Double) testJoint.getVariable(
				"imagesizey", animationIteration);
		AffineTransform gt = g.getTransform();
		// The rotation about the joint's screen point is added to the panel's own transform.
		g.transform(AffineTransform.getRotateInstance(rotation + r, xNew, yNew));

		// image offset:
		double imageoffsetx = (Double) testJoint.getVariable("imageoffsetx", animationIteration);
		double imageoffsety = (Double) testJoint.getVariable("imageoffsety", animationIteration);

		// image box color:
		if (debugImageBoxes)
			g.setColor(boxColor);

		// draw image corresponding to image code if it exists in the found image list:
		String imageName = (String) testJoint.getVariable("image", animationIteration);
		// An unknown or absent image name draws nothing, but child joints are still drawn.
		BufferedImage image = ImageStore.images.get(imageName);
		if (image != null) {
			// The image's bottom centre sits on the joint: a 50x50 bud at (700,595) with offset y
			// 5 is drawn at (675,550).
			g.drawImage(image.getScaledInstance(-1, -1, Image.SCALE_FAST), (int) (xNew
					- imagesizex / 2.0 + imageoffsetx), (int) (yNew - imagesizey + imageoffsety), (int) imagesizex, (int) imagesizey,
					null);
		}
		
		
		
		// if we have a bud, register it with the buds selection system:
		if ("bud".equals(imageName)) {
			// The existing BudPoint is reused and moved, so the instance used as a map key stays
			// the same.
			if (BudSelection.jointsToBuds.containsKey(testJoint)) {
				BudPoint bp = BudSelection.jointsToBuds.get(testJoint);
				bp.x=xNew;
				// The click point is the middle of the image, half its height above the joint.
				bp.y=yNew-imagesizey/2.0;
				BudSelection.budsToJoints.put(bp, testJoint);
			}
			else {
				BudPoint bp = new BudPoint(xNew, yNew-imagesizey/2.0);
				BudSelection.budsToJoints.put(bp, testJoint);
				BudSelection.jointsToBuds.put(testJoint, bp);
			}
			
		}

		// reset graphics tranform to exclude any rotation and offset from parent joints:
		g.setTransform(gt);

		// draw offspring joints, if they exist:
		if (testJoint.offspring.size() > 0) {
			// Children inherit the accumulated rotation and this joint's screen position as their
			// origin.
			for (Joint j : testJoint.offspring)
				drawJoint(g, j, rotation + r, xNew, yNew, tweenMode);
			return;
		}

	}

	public static String getFrameFileDir(String frameName) {
		// For example, "walk" gives "anim/dog/keyframes/walk".
		return "anim/dog/keyframes/" + frameName;
	}
}
