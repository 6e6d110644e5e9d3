/*
 * Tests two pieces. The first is CertDataStub's transaction dispatch, driven through raw Parcels.
 * The second is a ConstraintTarget subclass that filters work specs and reports constraint
 * changes. The first test sends each call code with the interface token and reads the replies. The
 * second registers two specs on a battery tracker and records the met and not-met reports.
 */
package app.constraint;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Constraints;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.certdata.CertDataStub;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderAndWorkTest {

    private static final String DESCRIPTOR = "com.google.android.gms.common.internal.ICertData";

    /**
     * Writes only the interface token, which precedes the call's arguments. The reply is rewound
     * to position 0 and left for the caller, while the request is recycled here. handled is a
     * one-slot array that carries transact's return value back.
     */
    private static Parcel call(CertDataStub stub, int code, boolean[] handled) throws Exception {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInterfaceToken(DESCRIPTOR);
        handled[0] = stub.transact(code, in, out, 0);
        out.setDataPosition(0);
        in.recycle();
        return out;
    }

    @Test
    public void certDataStubAnswersHolderAndVersion() throws Exception {
        CertDataStub stub = new CertDataStub() {
            @Override
            public int getVersion() {
                return 42;
            }

            @Override
            public IObjectWrapper getDataHolder() {
                return ObjectWrapper.wrap(new byte[]{1, 2, 3});
            }
        };
        boolean[] handled = {false};

        Parcel version = call(stub, 2, handled);
        // A reply starts with an exception header, which must be read before the result.
        version.readException();
        assertEquals(42, version.readInt());

        Parcel holder = call(stub, 1, handled);
        holder.readException();
        // The holder comes back as a strong binder and is unwrapped to a byte array with the same
        // contents.
        byte[] data = ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(holder.readStrongBinder()));
        assertArrayEquals(new byte[]{1, 2, 3}, data);

        call(stub, 3, handled);
        // Code 3 has no case in the stub, so transact returns false.
        assertFalse(handled[0]);
    }

    @Test
    public void constraintTargetReportsMatchingSpecsMetAndNotMet() {
        Context context = RuntimeEnvironment.getApplication();
        ConstraintTarget<Boolean> target = new ConstraintTarget<Boolean>(
                new BatteryNotLowTracker(context, new WorkManagerTaskExecutor(Runnable::run))) {
            @Override
            public boolean matchesConstraint(WorkSpec workSpec) {
                return workSpec.constraints.requiresBatteryNotLow();
            }

            @Override
            public boolean isComplete(Boolean batteryNotLow) {
                // A true reading counts as not complete, which the target reports as met, as the
                // trace below shows.
                return !batteryNotLow;
            }
        };
        List<String> reports = new ArrayList<>();
        target.callback = new ConstraintController.OnConstraintUpdatedCallback() {
            @Override
            public void onConstraintMet(List<String> ids) {
                reports.add("met" + ids);
            }

            @Override
            public void onConstraintNotMet(List<String> ids) {
                reports.add("notMet" + ids);
            }
        };
        WorkSpec needsBattery = new WorkSpec("a", "Worker");
        needsBattery.constraints = new Constraints();
        needsBattery.constraints.setRequiresBatteryNotLow(true);
        WorkSpec plain = new WorkSpec("b", "Worker");
        target.registerTarget(List.of(needsBattery, plain));
        // Only the spec that requires battery not low matches, so only id a is kept; plain has
        // default constraints.
        assertEquals(List.of("a"), target.constraintNames);

        // Cleared so that any report made during registration doesn't enter the check.
        reports.clear();
        target.onConstraintChanged(true);
        target.onConstraintChanged(false);
        // true gives met[a] and false gives notMet[a], each naming the single kept id.
        assertEquals(List.of("met[a]", "notMet[a]"), reports);
    }
}
