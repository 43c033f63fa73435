package textfield;

/**
 * A click target whose owner supplies what a click does.
 */
public abstract class ClickDelegate {
    public abstract void handleClick();
}
