package app.constraint;

import java.util.ArrayList;
import java.util.List;

import v1.j_2;

/**
 * Keeps the ids of the given work specs that match this constraint and, on every tracker update,
 * reports them to the callback as met or unmet.
 */
public abstract class ConstraintTarget<T> implements s1.a_2<T> {

    public final List<String> constraintNames = new ArrayList<>();
    public u1.d_2<T> tracker;
    public T resource;
    public Callback callback;

    public ConstraintTarget(u1.d_2<T> tracker) {
        this.tracker = tracker;
    }

    public void registerTarget(List<j_2> workSpecs) {
        // Cleared on each call, so only the latest spec list counts; an empty list leaves no
        // names.
        constraintNames.clear();

        for (j_2 workSpec : workSpecs) {
            if (matchesConstraint(workSpec)) {
                constraintNames.add(workSpec.a_5);
            }
        }

        // With no matching names, the target is passed to tracker.b and is not added as a
        // listener.
        if (constraintNames.isEmpty()) {
            tracker.b(this);
        } else {
            u1.d_2<T> constraintTracker = tracker;
            // Registers this listener; the first listener reads the initial state and starts tracking.
            synchronized (constraintTracker.c) {
                // Only a newly added listener reaches this block; a repeat registration neither
                // re-reads the state nor calls a() again.
                if (constraintTracker.d.add(this)) {
                    if (constraintTracker.d.size() == 1) {
                        constraintTracker.e = constraintTracker.a();
                        n1.e_2.c().a(u1.d_2.f, String.format("%s: initial state = %s",
                                constraintTracker.getClass().getSimpleName(), constraintTracker.e));
                        constraintTracker.d();
                    }
                    a(constraintTracker.e);
                }
            }
        }

        dispatchConstraints();
    }

    public abstract boolean matchesConstraint(j_2 workSpec);

    @Override
    public void a(T resource) {
        this.resource = resource;
        dispatchConstraints();
    }

    public final void dispatchConstraints() {
        // Nothing is reported until at least one name matches and a callback is set.
        if (!constraintNames.isEmpty() && callback != null) {
            T resource = this.resource;
            // A null resource, or one isComplete accepts, sends every name to d; otherwise only
            // the names the tracker accepts go to c.
            if (resource != null && !isComplete(resource)) {
                s1.d_2 constraintsTracker = (s1.d_2) callback;
                synchronized (constraintsTracker.c) {
                    ArrayList<String> metNames = new ArrayList<>();
                    for (String name : constraintNames) {
                        if (constraintsTracker.a(name)) {
                            n1.e_2.c().a(s1.d_2.d, String.format("Constraints met for %s", name));
                            metNames.add(name);
                        }
                    }
                    s1.c_2 constraintsCallback = constraintsTracker.a;
                    if (constraintsCallback != null) {
                        constraintsCallback.c(metNames);
                    }
                }
            } else {
                s1.d_2 constraintsTracker = (s1.d_2) callback;
                synchronized (constraintsTracker.c) {
                    s1.c_2 constraintsCallback = constraintsTracker.a;
                    if (constraintsCallback != null) {
                        constraintsCallback.d(constraintNames);
                    }
                }
            }
        }
    }

    public abstract boolean isComplete(T resource);

    public interface Callback {

    }

}
