package melrozo;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;

import javax.imageio.ImageIO;

public class ImageStore {
	// static HashMap contains the Strings of every image taken from "plantgraphics.png" and their respective images:
	public static HashMap<String, BufferedImage> images = new HashMap<String, BufferedImage>();

	// automates getting image data, uses a .txt file to parse out the name, position and size of
	// each sub-image. Adds this info to the static images to be used in GUI elements
	public static void init() {
		try {
			// get master image:
			BufferedImage img = ImageIO.read(ImageStore.class.getResourceAsStream("/images/plantgraphics.png"));
			BufferedReader in = new BufferedReader(new InputStreamReader(ImageStore.class.getResourceAsStream("/images/locs.txt")));
			// cut out every image described in locs.txt:
			while (in.ready()) {
				// seperate the whole line by tabs, the first word is the image name,
				// followed by x, y, width and height:
				String[] line = in.readLine().split("\t");
				// Lines with fewer than five tab-separated fields, such as blank lines, are
				// skipped.
				if (line.length < 5)
					continue;
				String newImageName = line[0];
				// Values are parsed as doubles and truncated, so "12.0" as printed by Subpicture
				// becomes 12.
				int x = (int) Double.parseDouble(line[1]), y = (int) Double.parseDouble(line[2]), width = (int) Double.parseDouble(line[3]),
						height = (int) Double.parseDouble(line[4]);
				// get image that has been described on that line of locs.txt, store in images HashMap under it's name
				BufferedImage newImg = img.getSubimage(x, y, width, height);
				// A repeated name replaces the earlier image.
				images.put(newImageName, newImg);
			}
			// close out the buffered reader:
			in.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		System.out.println(images);
	}
}
