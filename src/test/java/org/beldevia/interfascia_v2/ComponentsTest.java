/*
 * Places interfascia components on the shared sketch and checks them by reading drawn pixels and
 * by the notifications they send. Components are built inside onFrame, so they join on the
 * animation thread. The pointer and button move through the sketch's robot, while keys are fed
 * straight into the sketch. Controllers from earlier tests stay registered and keep drawing, so
 * each test uses its own rows of the window.
 */
package org.beldevia.interfascia_v2;

import static org.junit.Assert.*;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import org.beldevia.Sketch;
import org.beldevia.interfascia_v2.components.Button;
import org.beldevia.interfascia_v2.components.ButtonSmall;
import org.beldevia.interfascia_v2.components.Label;
import org.beldevia.interfascia_v2.components.LabelLarge;
import org.beldevia.interfascia_v2.components.Link;
import org.beldevia.interfascia_v2.components.Link2Method;
import org.beldevia.lib.chrome.Chrome;
import org.beldevia.lib.chrome.ChromeDispatcher;
import org.junit.Before;
import org.junit.Test;

public class ComponentsTest {

    private Sketch s;
    private final List<String> heard = new ArrayList<String>();

    @Before
    public void start() throws Exception {
        s = Sketch.shared();
        // Parks the pointer away from every component, so no test starts with a component already
        // hovered.
        s.pointTo(390, 290);
    }

    private <T extends Component> T add(Controller controller, T component) {
        controller.add(component);
        // Records the label plus the command, for example "OK Clicked", for comparison with the
        // expected strings.
        component.addActionListener(e -> heard.add(((Component) e.getSource()).getLabel() + " " + e.getActionCommand()));
        return component;
    }

    private void key(int id, int code, char c) throws Exception {
        KeyEvent e = new KeyEvent(s, id, 0, 0, code, c);
        // The event bypasses the robot and goes straight to the sketch's key handlers; the three
        // frames give it time to reach the focused component.
        if (id == KeyEvent.KEY_PRESSED) s.keyPressed(e); else s.keyTyped(e);
        s.frames(3);
    }

    /** A press on x, y dragged off and released: no click. */
    private void pressOff(int x, int y) throws Exception {
        s.pointTo(x, y);
        s.press();
        s.pointTo(300, 150);
        s.release();
    }

    /** A press off x, y released over it: no click either. */
    private void releaseOver(int x, int y) throws Exception {
        s.press();
        s.pointTo(x, y);
        s.release();
    }

    @Test
    public void buttonsColourByStateAndNotifyClickedAndSelected() throws Exception {
        Button[] b = s.onFrame(() -> {
            Controller c = new Controller(s);
            Button ok = add(c, new Button(s, "OK", new Point(20, 60)));
            add(c, new Label(s, "skipped", 100, 60));
            return new Button[] {ok, add(c, new ButtonSmall(s, "Small", 200, 60))};
        });
        LookAndFeel look = new LookAndFeel();
        assertTrue(b[1].getHeight() < b[0].getHeight());
        // Pixel 22, 62 is two pixels inside OK's corner, so it reads the fill. The fill is base
        // when idle, highlight when hovered, active while pressed, and highlight again after
        // release, which also sends the one Clicked.
        assertEquals(look.baseColor, (int) s.onFrame(() -> s.get(22, 62)));
        s.pointTo(30, 70);
        assertEquals(look.highlightColor, (int) s.onFrame(() -> s.get(22, 62)));
        s.press();
        assertEquals(look.activeColor, (int) s.onFrame(() -> s.get(22, 62)));
        s.release();
        assertEquals(look.highlightColor, (int) s.onFrame(() -> s.get(22, 62)));
        assertEquals("[OK Clicked]", heard.toString());
        // A press dragged off the button and a press brought over it both end without a second
        // click, and leaving the button restores the base fill.
        pressOff(30, 70);
        assertEquals(look.baseColor, (int) s.onFrame(() -> s.get(22, 62)));
        releaseOver(30, 70);
        assertEquals("[OK Clicked]", heard.toString());

        s.pointTo(390, 290);
        // The first Tab from no focus lands on OK. The second is expected to pass over the label
        // and land on Small, which then shows the highlight through focus alone, since the pointer
        // is parked.
        key(KeyEvent.KEY_PRESSED, KeyEvent.VK_TAB, '\t');
        key(KeyEvent.KEY_PRESSED, KeyEvent.VK_TAB, '\t');
        assertEquals(look.highlightColor, (int) s.onFrame(() -> s.get(202, 62)));
        assertEquals(look.baseColor, (int) s.onFrame(() -> s.get(22, 62)));
        // A typed space goes to the focused Small and is expected to notify Selected.
        key(KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, ' ');
        assertEquals("[OK Clicked, Small Selected]", heard.toString());
    }

    @Test
    public void labelsAreSizedToTheirTextAndGreyWhenDisabled() throws Exception {
        Label[] l = s.onFrame(() -> {
            Controller c = new Controller(s);
            return new Label[] {add(c, new Label(s, "\u2588\u2588", 20, 120)), add(c, new LabelLarge(s, "\u2588\u2588", 20, 150))};
        });
        assertTrue(l[1].getHeight() > l[0].getHeight());
        assertTrue(l[1].getWidth() > l[0].getWidth());
        // Pixel 25, 126 falls on the first label's text: it shows the text color while the label
        // is enabled, and lightGrayColor from the next frame after it is disabled.
        assertEquals(0xFF000000, (int) s.onFrame(() -> s.get(25, 126)));
        l[0].isEnabled = false;
        assertEquals(new LookAndFeel().lightGrayColor, (int) s.onFrame(() -> s.get(25, 126)));
    }

    @Test
    public void linkNotifiesAndOpensItsUrlOutOfFullScreen() throws Exception {
        s.onFrame(() -> add(new Controller(s), new Link(s, "a link", 20, 180, "http://localhost/")));
        // The first two gestures must not open the link. The real click is made while the window
        // is full screen, to check that full screen is left before the link opens.
        pressOff(25, 186);
        releaseOver(25, 186);
        ChromeDispatcher.fullscreenWindow();
        s.click(25, 186);
        assertFalse(Chrome.FULL_SCREEN);
        assertEquals("http://localhost/", s.linked);
        assertEquals("[a link Clicked]", heard.toString());
    }

    @Test
    public void link2MethodCallsTheSketch() throws Exception {
        int called = s.called;
        // The link is handed Sketch.called through reflection, so one real click should raise the
        // counter by exactly one.
        s.onFrame(() -> add(new Controller(s), new Link2Method(s, "call", 20, 210, Sketch.class.getMethod("called"))));
        pressOff(25, 216);
        releaseOver(25, 216);
        s.click(25, 216);
        assertEquals(called + 1, s.called);
    }

    @Test
    public void stackListsLabelsBottomToTop() throws Exception {
        Controller c = s.onFrame(() -> {
            Controller controller = new Controller(s);
            controller.add(new Label(s, "first", 300, 240));
            controller.add(new Button(s, "second", new Point(300, 260)));
            return controller;
        });
        // Labels print in the order they were added, with the bottom of the stack first.
        assertEquals("[first, second]", c.toString());
    }
}
