/*
 * Builds and grows plants as trees of Joints held in the shared plants list, which GamePanel walks
 * when drawing. Each plant is a position joint whose first child is a root at offset (0,0), and
 * stalk, leaf and bud nodes hang below that root. Each segment's length is passed as a negative y,
 * so segments point up the screen, and each joint stores a rotation relative to its parent. grow
 * stretches every joint under each root, and debud turns a bud back into a plain joint.
 */
package testgame;

import melrozo.Joint;

import java.util.ArrayList;
import java.util.Random;

public class Shrubbery {
	public static ArrayList<Joint> plants =  new ArrayList<Joint>();
	/**
	 * The fixed seed repeats the same placements, lengths and rotations on every run.
	 */
	public static Random r = new Random(123);
	
	public static void initTestPlant() {
		playerBud();
	}
	/**
	 * Returns the root rather than the position joint, so callers build upward from the plant's
	 * ground point.
	 */
	public static Joint basicPlant(double x, double y) {
		Joint position = new Joint(x,y); // position joint of plant
		Joint root = new Joint(0,0); // origin of the plant's path
		position.offspring.add(root); // produce root underground
		plants.add(position);
		return root;
	}
	
	public static void playerBud() {
		// Centre of the 1400-wide frame; y 600 is where GamePanel starts drawing dirt.
		double placement = 1400*0.5;
		Joint lastJoint = basicPlant(placement, 600); // our initial growth point
		double length = -5;
		// nextDouble is in [0,1), so the tilt falls in [-0.1, 0.1) radians.
		double rotation = r.nextDouble()*0.2-0.1;
		double branchRotation = 0.8;
		
		addLeafNode(lastJoint, length, branchRotation);
		
		Joint stalks = addStalkNode(lastJoint, length, rotation);
		
		double budSize = 50;
		// These are the same bud settings as addBud: a 50 by 50 image shifted down by 5.
		stalks.variables.put("image", "bud");
		stalks.variables.put("imagesizex", budSize);
		stalks.variables.put("imagesizey", budSize);
		stalks.variables.put("imageoffsety", budSize*0.1);
	}
	/**
	 * Once "image" is gone, GamePanel no longer sees "bud" and stops registering this joint in
	 * BudSelection.
	 */
	public static void debud(Joint j) {
		j.variables.remove("image");
		j.variables.put("imagesizex",0.0);
		j.variables.put("imagesizey",0.0);
		j.variables.put("imageoffsety",0.0);
	}
	public static void randomPlant() {
		double placement = r.nextDouble()*1400.0;
		Joint lastJoint = basicPlant(placement, 600); // our initial growth point
		// The length starts in [-150,-50) and is scaled to [-90,-30).
		double length = -r.nextDouble()*100.0-50.0;
		length*=0.6;
		double rotation = r.nextDouble()*0.2-0.1;
		double branchRotation = 0.8; 
		
		// This gives between 3 and 12 stalks.
		int stalksRequired = 3 + r.nextInt(10);
		for (int i=0; i<stalksRequired; i++) {
			Joint stalk = addStalkNode(lastJoint, length, rotation);
			// The leaves attach to the base of the new stalk, not to its tip.
			addLeafNode(lastJoint, length, branchRotation);
			lastJoint = stalk;
			
			// For example, -60 becomes -42 and then -29.4.
			length*=0.7; // make stalks shorter and less rotated as we grow higher
			rotation*=0.9;
		}
		addBud(lastJoint);
		
		
		
	}
	// add stalk segment with length and rotation:
	public static Joint addStalkNode (Joint j, double length, double rotation) {
		// Rotations add up down the tree in drawJoint, so this angle also turns every descendant.
		Joint offspringSegment = new Joint(0, length);
		offspringSegment.variables.put("rotation", rotation);
		j.offspring.add(offspringSegment);
		return offspringSegment;
	}
	public static Joint addBud(Joint parent) {
		double budSize=50.0;
		parent.variables.put("image", "bud");
		parent.variables.put("imagesizex", budSize);
		parent.variables.put("imagesizey", budSize);
		parent.variables.put("imageoffsety", budSize*0.1);
		return parent;
	}
	// add the little branchy thing:
	public static Joint addBudNode(Joint j, double length, double branchRotation) {
		
		// These zero-length pivots carry only the plus or minus branch angle, which splits the
		// child stalks to either side.
		Joint rotationLeft = new Joint(0, 0); // base of rotation
		j.offspring.add(rotationLeft);
		rotationLeft.variables.put("rotation", -branchRotation);
		
		// Each bud stalk is 30% of the length, so -100 gives -30.
		Joint budLeft = addStalkNode(rotationLeft, length*0.30,0);
		addBud(budLeft);
		
		Joint rotationRight = new Joint(0, 0); // base of rotation
		j.offspring.add(rotationRight);
		rotationRight.variables.put("rotation", branchRotation);
		Joint budRight = addStalkNode(rotationRight, length*0.30,0);
		addBud(budRight);
		
		return j;
	}

	public static Joint addLeafNode(Joint j, double length, double branchRotation) {
		
		Joint rotationLeft = new Joint(0, 0); // base of rotation
		j.offspring.add(rotationLeft);
		rotationLeft.variables.put("rotation", -branchRotation);
		
		// Because lengths are negative, this is positive: -50 gives 40, which yields a 24 by 40
		// leaf image with offsety 4.
		double leafLength = -length*0.8;
		
		addLeaf(rotationLeft, -0.4, length, leafLength);
		
		Joint rotationRight = new Joint(0, 0); // base of rotation
		j.offspring.add(rotationRight);
		rotationRight.variables.put("rotation", branchRotation);
		addLeaf(rotationRight, 0.4, length, leafLength);
		
		return j;
	}
	
	public static void addLeaf(Joint parent, double angle, double length, double leafLength) {
		// The stalk's rotation of 0 is replaced on the next line by the plus or minus 0.4 angle.
		Joint leaf = addStalkNode(parent, length*0.7,0);
		leaf.variables.put("rotation", angle);
		
		leaf.variables.put("image", "leaf");
		leaf.variables.put("imagesizex", leafLength*0.6);
		leaf.variables.put("imagesizey", leafLength);
		leaf.variables.put("imageoffsetx", 0.0);
		leaf.variables.put("imageoffsety", leafLength*0.10);
	}
	public static void grow() {
		for (Joint j : plants) {
			// This relies on each plant's first child being the root from basicPlant. It
			// multiplies every y by 1.00001, so -30 becomes -30.0003.
			ArrayList<Joint> offspringJoints = j.offspring.get(0).getAllObjects();
			for (Joint offspring : offspringJoints) {
				double k = (Double) offspring.variables.get("y"); // stretch every joint of the plant slightly
				k*=1.00001; 
				offspring.variables.put("y", k);
			}
		}
	}
}
