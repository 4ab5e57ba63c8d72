/*
 * Contract for click targets that carry their own behaviour, run through performAction.
 */
package app.widget;

/**
 * A click target that runs its own action (ViewClickListener's kinds other than 0).
 */
public interface ActionHost {
    void performAction();
}
