/*
 * Shared helpers for the Robolectric screen tests. tap sends a DOWN and UP pair through a
 * RecyclerView so the screen's item listener sees a real tap. tile scrolls a position into view
 * and returns its view. assertStarted checks the class of the screen started from an activity.
 */
package velledor.livemobiletracker.window;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the tests share: taps on tiles and the screens that they start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase_window {

    /** A tap on a tile: touch events through the RecyclerView, as the screen gets them. */
    protected static void tap(RecyclerView recyclerView, int position) {
        View tile = tile(recyclerView, position);
        // The point is the tile's centre in the RecyclerView's own space, since getX and getY are
        // relative to the parent.
        float x = tile.getX() + tile.getWidth() / 2f, y = tile.getY() + tile.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP comes 50 ms after DOWN at the same point, a short tap that GestureDetector reports
        // through onSingleTapUp.
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Running the main looper lets started screens and toasts be recorded before the test
        // checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View tile(RecyclerView recyclerView, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling and idling lay the tile out; findViewByPosition returns null for a position
        // that is not laid out.
        recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return recyclerView.getLayoutManager().findViewByPosition(position);
    }

    protected static Intent nextScreen(Activity from) {
        return Launcher_window.nextScreen(from);
    }

    protected static Intent assertStarted(Activity from, Class<?> screen) {
        Intent intent = nextScreen(from);
        // Only the class name is compared, so the intent's extras and flags are not checked.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
