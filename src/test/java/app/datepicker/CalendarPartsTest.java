/*
 * Tests two date picker parts. The first taps days in a month grid through MonthGridClickListener,
 * CalendarPicker and CalendarFragment's selector, and checks that rejected taps change nothing. It
 * wires the fragment's fields by hand, with two one-row recyclers whose change notifications are
 * counted. The second lays out a real RecyclerView and lets the main looper run a smooth scroll to
 * a far position.
 */
package app.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.SingleDateSelector;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarPartsTest {

    private static final long MAY_15_2024 = 1715731200000L;

    /**
     * Returns an adapter of count blank rows, each full width and 100 px high; binding does
     * nothing.
     */
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> items(int count) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }

    /**
     * Returns a one-slot counter of onChanged calls, so a full refresh can be told apart from
     * none.
     */
    private static int[] observe(RecyclerView recycler) {
        int[] changes = {0};
        recycler.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        return changes;
    }

    @Test
    public void tapOnValidDaySelectsNotifiesAndRefreshes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalendarFragment<Long> fragment = new CalendarFragment<>();
        fragment.constraints = new CalendarConstraints.Builder()
                .setValidator(DateValidatorPointForward.from(MAY_15_2024)).build();
        fragment.dateSelector = new SingleDateSelector();
        fragment.mainRecycler = new RecyclerView(activity);
        fragment.mainRecycler.setAdapter(items(1));
        fragment.secondaryRecycler = new RecyclerView(activity);
        fragment.secondaryRecycler.setAdapter(items(1));
        int[] mainChanges = observe(fragment.mainRecycler);
        int[] secondaryChanges = observe(fragment.secondaryRecycler);
        List<Long> selections = new ArrayList<>();
        fragment.addOnSelectionListener(new SelectionListener<Long>() {
            @Override
            public void onSelect(Long selection) {
                selections.add(selection);
            }
        });

        MaterialCalendarGridView grid = new MaterialCalendarGridView(activity, null);
        grid.setAdapter(new CalendarGridAdapter(2024, Calendar.MAY));
        // Grid position of the month's first day; position first + n is day n + 1.
        int first = grid.getAdapter().firstDayPosition();
        MonthGridClickListener listener = new MonthGridClickListener(
                new CalendarPicker(new CalendarFragment.SelectorImpl(fragment)), grid);

        // The positions just before the first day and just after the last fall outside the month,
        // and first + 13 is the day before the start point. None of these three taps selects
        // anything.
        listener.onItemClick(grid, null, first - 1, 0);
        listener.onItemClick(grid, null, grid.getAdapter().lastDayPosition() + 1, 0);
        listener.onItemClick(grid, null, first + 13, 0);
        assertNull(fragment.dateSelector.getSelection());
        assertTrue(selections.isEmpty());
        assertEquals(0, mainChanges[0]);

        // first + 14 is the fifteenth, the start point itself, which the validator accepts.
        listener.onItemClick(grid, null, first + 14, 0);
        assertEquals(Long.valueOf(MAY_15_2024), fragment.dateSelector.getSelection());
        assertEquals(List.of(MAY_15_2024), selections);
        assertEquals(1, mainChanges[0]);
        // Both recyclers are refreshed exactly once by the one valid tap.
        assertEquals(1, secondaryChanges[0]);
    }

    @Test
    public void smoothScrollerReachesTargetPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new SmoothScrollLinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recycler.setAdapter(items(50));
        // At 400 by 500 px with 100 px rows, five rows show, so position 40 starts well off
        // screen.
        activity.setContentView(recycler, new FrameLayout.LayoutParams(400, 500));
        // Idling runs the first layout before the scroll is requested.
        shadowOf(Looper.getMainLooper()).idle();

        recycler.smoothScrollToPosition(40);
        // Ten seconds of main-looper time gives the scroller's animation room to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        LinearLayoutManager manager = (LinearLayoutManager) recycler.getLayoutManager();
        // Position 40 may sit at either edge, so the test only requires it to lie within the
        // visible range.
        assertTrue(manager.findFirstVisibleItemPosition() <= 40);
        assertTrue(manager.findLastVisibleItemPosition() >= 40);
    }
}
