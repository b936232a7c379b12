/*
 * Exercises the Swing helpers without the sketch. JImage is checked with generated images and
 * synthetic mouse events, JLabelFade through its demo main (found among the open frames), and
 * ProgressToggleButton through its text and progress icon as its state changes.
 */
package org.beldevia.lib.swing;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class SwingTest {

    private static String image(int width) throws Exception {
        // Writes a fully transparent PNG, width by 10, to a temp file that is removed when the JVM
        // exits.
        File file = File.createTempFile("image", ".png");
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(width, 10, BufferedImage.TYPE_INT_ARGB), "png", file);
        return file.getPath();
    }

    @Test
    public void jImageShowsTwoImagesAndIgnoresTheMouse() throws Exception {
        JImage box = new JImage();
        box.updateIcons(image(10), image(20));
        assertEquals(10, ((ImageIcon) box.getIcon()).getIconWidth());
        assertEquals(20, ((ImageIcon) box.getSelectedIcon()).getIconWidth());
        box.setSize(30, 30);
        // Events go through dispatchEvent on the event thread; a press, release and click must
        // leave the box unselected.
        SwingUtilities.invokeAndWait(() -> {
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                box.dispatchEvent(new MouseEvent(box, id, 0, MouseEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
            }
        });
        assertFalse(box.isSelected());
    }

    @Test
    public void jLabelFadeMainShowsTwoLabelsFadingBackAndForth() throws Exception {
        JLabelFade.main(new String[0]);
        List<JLabelFade> labels = new ArrayList<JLabelFade>();
        JFrame frame = null;
        // Finds the demo's frame as the visible JFrame whose content pane holds JLabelFade
        // children.
        for (Frame f : Frame.getFrames()) {
            if (f instanceof JFrame && f.isVisible()) {
                for (java.awt.Component c : ((JFrame) f).getContentPane().getComponents()) {
                    if (c instanceof JLabelFade) labels.add((JLabelFade) c);
                }
                if (!labels.isEmpty()) frame = (JFrame) f;
            }
        }
        assertEquals(2, labels.size());
        JLabelFade label = labels.get(0);
        int lowest = 255;
        boolean cameBack = false;
        // Samples the red channel every 50 ms for up to 3 s, tracking its lowest value and
        // stopping once it rises 50 above that. The fade must go below 20 and then come back.
        for (int i = 0; i < 60 && !cameBack; i++) {
            Thread.sleep(50);
            int red = label.getBackground().getRed();
            cameBack = red > lowest + 50;
            lowest = Math.min(lowest, red);
        }
        assertTrue(lowest < 20);
        assertTrue(cameBack);

        BufferedImage painted = new BufferedImage(label.getWidth(), label.getHeight(), BufferedImage.TYPE_INT_RGB);
        Color[] background = new Color[1];
        // The background is read and the label painted together on the event thread, so both see
        // the same moment of the fade. The top-right pixel must match, showing that the label
        // paints its background.
        SwingUtilities.invokeAndWait(() -> {
            background[0] = label.getBackground();
            label.paint(painted.getGraphics());
        });
        assertEquals(background[0].getRGB(), painted.getRGB(label.getWidth() - 1, 0));
        frame.dispose();
    }

    @Test
    public void progressToggleButtonShowsItsStateAndProgress() {
        ProgressToggleButton button = new ProgressToggleButton("Connect", "Disconnect");
        assertEquals("Connect", button.getText());
        // Toggling shows the second text and sets isConnected; off and setState(true) then switch
        // the text back and forth.
        button.toggle();
        assertEquals("Disconnect", button.getText());
        assertTrue(button.isConnected);
        button.off();
        assertEquals("Connect", button.getText());
        button.setState(true);
        assertEquals("Disconnect", button.getText());
        button.showProgress();
        assertNotNull(button.getIcon());
        button.removeProgress();
        assertNull(button.getIcon());
    }
}
