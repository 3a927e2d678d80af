/*
 * Callback interface that reports a changed score as a float.
 */
package act.detail.callbacks;

public interface ScoreChangeListener {
    public void onScoreChanged(float fl);
}
