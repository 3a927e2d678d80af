/*
 * Lookup table indexed by RecordButtonState ordinal, giving 1 for Normal, 2 for Scaling and 3 for
 * Recording, so switch cases can use fixed numbers regardless of enum order.
 */
package app.base.ui.widget;

public final class RecordModeSwitchMap {
    public static final int[] $SwitchMap$app$base$ui$widget$RecordButtonState = new int[RecordButtonState.values().length];

    static {
        $SwitchMap$app$base$ui$widget$RecordButtonState[RecordButtonState.Normal.ordinal()] = 1;
        $SwitchMap$app$base$ui$widget$RecordButtonState[RecordButtonState.Scaling.ordinal()] = 2;
        $SwitchMap$app$base$ui$widget$RecordButtonState[RecordButtonState.Recording.ordinal()] = 3;
    }
}
