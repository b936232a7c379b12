/*
 * Runs a 640 by 360 sketch whose system title bar is removed, so the chrome drawn each frame
 * stands in for it, with a label that a button and a reflective link rewrite. init strips the
 * window decoration before the sketch starts. setup registers the sketch as a chrome listener and
 * builds the controller. The chrome later calls rescaleWindow, which shows the new size in the
 * chrome label.
 */
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.beldevia.interfascia_v2.Controller;
import org.beldevia.interfascia_v2.components.Button;
import org.beldevia.interfascia_v2.components.Label;
import org.beldevia.interfascia_v2.components.Link2Method;
import org.beldevia.lib.chrome.Chrome;
import org.beldevia.lib.chrome.ChromeDispatcher;
import org.beldevia.lib.chrome.ChromeListener;

import processing.core.PApplet;

/**
 * The library's example: a sketch whose only title bar is the chrome, with a button and a link
 * that change a label.
 */
public class ExampleSketch extends PApplet implements ChromeListener {

    private Label label;

    public static void main(String[] args) {
        PApplet.runSketch(new String[] {"ExampleSketch"}, new ExampleSketch());
    }

    public void init() {
        // The chrome is the window's only title bar.
        frame.removeNotify();
        frame.setUndecorated(true);
        frame.addNotify();
        super.init();
    }

    public void setup() {
        size(640, 360);
        ChromeDispatcher.add(this);
        Chrome.setLabel("Example sketch");
        Chrome.setAPP_SIZE(new Dimension(width, height));

        Controller controller = new Controller(this);
        label = new Label(this, "Press the button or the link.", 20, 60);
        Button button = new Button(this, "Button", new Point(20, 100));
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The command is the message the button fires, so a click reads as "The button was
                // Clicked."
                label.setLabel("The button was " + e.getActionCommand() + ".");
            }
        });
        controller.add(label);
        controller.add(button);
        try {
            // getMethod finds only public methods, so linked must stay public; setup cannot
            // declare the checked exception, hence the unchecked wrap.
            controller.add(new Link2Method(this, "A link that calls a method", 20, 150, getClass().getMethod("linked")));
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    public void draw() {
        background(240);
        Chrome.instance().draw(this);
    }

    public void linked() {
        label.setLabel("The link called linked().");
    }

    public void rescaleWindow() {
        // After a grip drag to 450 by 330, the chrome label reads "Example sketch 450 x 330".
        Dimension size = Chrome.getAPP_SIZE();
        Chrome.setLabel("Example sketch " + size.width + " x " + size.height);
    }
}
