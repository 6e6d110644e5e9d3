package app.constraint;

import java.util.ArrayList;
import java.util.List;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

/**
 * Keeps the ids of the given work specs that match this constraint and, on every tracker update,
 * reports them to the callback as met or unmet.
 */
public abstract class ConstraintTarget<T> implements ConstraintListener<T> {

    public final List<String> constraintNames = new ArrayList<>();
    public ConstraintTracker<T> tracker;
    public T resource;
    public ConstraintController.OnConstraintUpdatedCallback callback;

    public ConstraintTarget(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    public void registerTarget(List<WorkSpec> workSpecs) {
        // Cleared on each call, so only the latest spec list counts; an empty list leaves no
        // names.
        constraintNames.clear();

        for (WorkSpec workSpec : workSpecs) {
            if (matchesConstraint(workSpec)) {
                constraintNames.add(workSpec.id);
            }
        }

        // With no matching names, the target is removed from the tracker's listeners.
        if (constraintNames.isEmpty()) {
            tracker.removeListener(this);
        } else {
            // Registers this listener; the first listener reads the initial state and starts tracking.
            tracker.addListener(this);
        }

        dispatchConstraints();
    }

    public abstract boolean matchesConstraint(WorkSpec workSpec);

    @Override
    public void onConstraintChanged(T resource) {
        this.resource = resource;
        dispatchConstraints();
    }

    public final void dispatchConstraints() {
        // Nothing is reported until at least one name matches and a callback is set.
        if (!constraintNames.isEmpty() && callback != null) {
            T resource = this.resource;
            // A null resource, or one isComplete accepts, reports every name as not met; otherwise
            // the names are reported as met.
            if (resource != null && !isComplete(resource)) {
                callback.onConstraintMet(constraintNames);
            } else {
                callback.onConstraintNotMet(constraintNames);
            }
        }
    }

    public abstract boolean isComplete(T resource);

    public interface Callback {

    }

}
