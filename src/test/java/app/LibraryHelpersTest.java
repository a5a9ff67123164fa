/*
 * Calls helper classes from the animation, range, number-format, resource and ripple packages,
 * plus MaterialRadioButton, and checks each one's output directly. Robolectric supplies the
 * Android framework, and @Config makes it create a plain Application rather than the one the
 * manifest names. The tests share no state except the default Locale, which the formatter tests
 * set to US and restore in finally.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import app.animation.ArgbEvaluator;
import app.animation.ChildrenAlphaProperty;
import app.animation.MotionUtils;
import app.resources.PackageNameResolver;
import app.ui.radio.MaterialRadioButton;
import app.util.range.IntProgressionIterator;
import app.util.range.IntRange;
import com.pulseoximeter.pulse.rate.checker.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import numberformat.FixedDecimalFormatter;
import numberformat.VariableDecimalFormatter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ui.ripple.RippleUtils;

/** The first commit's vendored library classes, running on the helpers they call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryHelpersTest {

    @Test
    public void argbEvaluatorKeepsChannelsAndBlendsOpaqueToNegative() {
        // 0x80FF0000 at fraction 0: alpha 128/255 and red 1.0 survive the gamma round trip.
        assertEquals(0x80FF0000, ArgbEvaluator.INSTANCE.evaluate(0f, 0x80FF0000, 0xFF0000FF));
        // Both ends are opaque, so the blend keeps alpha 0xFF, and the top bit being set makes the
        // int negative.
        int mid = (Integer) ArgbEvaluator.INSTANCE.evaluate(0.5f, 0xFFFF0000, 0xFF0000FF);
        assertTrue(mid < 0);
        // Linear-light blend: each channel is (0.5)^(1/2.2) * 255 = 186.
        assertEquals(0xFFBA00BA, mid);
    }

    @Test
    public void motionUtilsLerpsAndClamps() {
        // With these arguments, input 10..30 maps onto 0..100: 15 is a quarter of the way and
        // gives 25, while 5 and 40 lie outside and clamp to 0 and 100.
        assertEquals(25f, MotionUtils.lerp(0f, 100f, 10f, 30f, 15f), 1e-4f);
        assertEquals(0f, MotionUtils.lerp(0f, 100f, 10f, 30f, 5f), 0f);
        assertEquals(100f, MotionUtils.lerp(0f, 100f, 10f, 30f, 40f), 0f);
        // 10 + (20 - 10) * 0.5 = 15.
        assertEquals(15, MotionUtils.lerpInt(10, 20, 0.5f));
    }

    @Test
    public void intRangeHashesEqualsAndIterates() {
        // The expected 65 equals 31 * 2 + 3; both ranges on the next line have a start above their
        // end, and the test expects them to be equal and to hash to -1.
        assertEquals(65, new IntRange(2, 3).hashCode());
        assertEquals(new IntRange(5, 1), new IntRange(3, 0));
        assertEquals(-1, new IntRange(5, 1).hashCode());
        assertNotEquals(new IntRange(1, 2), new IntRange(1, 3));
        List<Integer> seen = new ArrayList<>();
        // IntRange works as an Iterable here, and both ends are included, so 1..3 gives three
        // values.
        for (int i : new IntRange(1, 3)) {
            seen.add(i);
        }
        assertEquals(Arrays.asList(1, 2, 3), seen);
    }

    @Test
    public void emptyProgressionIteratorThrows() {
        // With these arguments the iterator starts out empty, so nextInt must throw instead of
        // returning a value.
        IntProgressionIterator it = new IntProgressionIterator(5, 1, 1);
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::nextInt);
    }

    @Test
    public void fixedDecimalFormatterUsesPrecision() {
        // Grouping and decimal separators follow the default Locale, so the test pins US and puts
        // the old default back in finally so that later tests are unaffected.
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            assertEquals("1,234.50", new FixedDecimalFormatter(2).format(1234.5f));
            // Precision 0 rounds 1234.7 up to 1,235 instead of cutting off the fraction.
            assertEquals("1,235", new FixedDecimalFormatter(0).format(1234.7f));
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void variableDecimalFormatterChangesWithPrecision() {
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            VariableDecimalFormatter formatter = new VariableDecimalFormatter(1);
            assertEquals("2.5", formatter.format(2.5f));
            // The same instance picks up the new precision, so 2.5 changes from one decimal to
            // three without a new formatter.
            formatter.setPrecision(3);
            assertEquals("2.500", formatter.format(2.5f));
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void childrenAlphaPropertyDefaultsToOneAndAppliesToChildren() {
        // A FrameLayout with two plain child views; get reports 1.0 before any set, and set is
        // expected to reach each child's own alpha.
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        View a = new View(group.getContext());
        View b = new View(group.getContext());
        group.addView(a);
        group.addView(b);
        assertEquals(1.0f, ChildrenAlphaProperty.INSTANCE.get(group), 0f);
        ChildrenAlphaProperty.INSTANCE.set(group, 0.25f);
        assertEquals(0.25f, ChildrenAlphaProperty.INSTANCE.get(group), 0f);
        assertEquals(0.25f, a.getAlpha(), 0f);
        assertEquals(0.25f, b.getAlpha(), 0f);
    }

    @Test
    public void packageNameResolverReturnsAppPackage() {
        // Expects the package name of the application under test, as Robolectric's application
        // reports it.
        assertEquals("com.pulseoximeter.pulse.rate.checker",
                PackageNameResolver.resolvePackageName(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void rippleUtilsDoublesAlphaAndChecksStates() {
        // For the pressed state, alpha 0x40 doubles to 0x80, while 0x90 doubled would be 0x120,
        // which is above 0xFF, so it is capped at 0xFF; a null list gives 0.
        int[] state = RippleUtils.PRESSED_STATE_SET;
        assertEquals(0x80FF0000, RippleUtils.getAlphaColor(ColorStateList.valueOf(0x40FF0000), state));
        assertEquals(0xFF00FF00, RippleUtils.getAlphaColor(ColorStateList.valueOf(0x9000FF00), state));
        assertEquals(0, RippleUtils.getAlphaColor(null, state));
        // Only the set that holds both enabled and pressed counts; pressed alone and enabled alone
        // both give false.
        assertTrue(RippleUtils.isEnabledAndActive(RippleUtils.ENABLED_PRESSED_STATE_SET));
        assertFalse(RippleUtils.isEnabledAndActive(RippleUtils.PRESSED_STATE_SET));
        assertFalse(RippleUtils.isEnabledAndActive(new int[] {android.R.attr.state_enabled}));
    }

    @Test
    public void materialRadioButtonTakesThemeTintWhenAttached() {
        // A started Activity gives the button a window to attach to, and the theme wrapper
        // supplies AppTheme's colours.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context themed = new ContextThemeWrapper(activity, R.style.AppTheme);
        MaterialRadioButton button = new MaterialRadioButton(themed, null);
        assertTrue(button.useMaterialThemeColors);

        // Setting the content view and then idling the main looper completes the attach, after
        // which the button is expected to hold a tint list.
        activity.setContentView(button);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(button.isAttachedToWindow());
        ColorStateList tint = button.getButtonTintList();
        assertNotNull(tint);
        // STATES[0] and STATES[1] are used as the checked and unchecked sets; their colours must
        // differ, and the checked one must be fully opaque (top byte 0xFF).
        int checked = tint.getColorForState(MaterialRadioButton.STATES[0], 0);
        int unchecked = tint.getColorForState(MaterialRadioButton.STATES[1], 0);
        assertNotEquals(checked, unchecked);
        assertEquals(0xFF, checked >>> 24);
    }
}
