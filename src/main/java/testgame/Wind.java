package testgame;

/**
 * Wind swings back and forth on a sine wave, repeating every 2000 ms. The current windage is
 * added as a constant offset to the rotation of every joint when drawing.
 */
public class Wind {
	public static double currentWindage = 0;
	public static void windMethod(long timeDiff) {
		// The modulo keeps the angle within 0 to 4π, whole sine cycles, so the wrap causes no
		// jump.
		double angle = Math.PI*(timeDiff%4000)/1000;
		currentWindage = 0.0015*Math.sin(angle);
	}
}
