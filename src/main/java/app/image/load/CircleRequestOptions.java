package app.image.load;

import O00000oo.O00000oo.O000000o.O0000Oo;
import O00000oo.O00000oo.O000000o.O0000oO0.O0000o.O00000o0.O0000o00_2;
import O00000oo.O00000oo.O000000o.O0000oO0.O0000o0O.O0000OoO;
import O00000oo.O00000oo.O000000o.O0000oo0.O000000o;
import O00000oo.O00000oo.O000000o.O0000oo0.O0000OOo;

import android.graphics.drawable.Drawable;

/**
 * Overrides the builder methods of O0000OOo so each result is this subclass. Every cast assumes
 * the superclass returns this object or one of the same runtime class; anything else throws
 * ClassCastException.
 */
public final class CircleRequestOptions extends O0000OOo implements Cloneable {

    @Override
    public O000000o O000000o(Class resourceClass) {
        // The cast only checks the type. The declared return type stays O000000o, so callers still
        // need a cast to reach this class.
        return (CircleRequestOptions) super.O000000o(resourceClass);
    }

    @Override
    public O000000o O00000Oo(Drawable drawable) {
        return (CircleRequestOptions) super.O00000Oo(drawable);
    }

    @Override
    public O000000o O00000o() {
        return (CircleRequestOptions) super.O00000o();
    }

    @Override
    public O000000o O00000o0(int value) {
        return (CircleRequestOptions) super.O00000o0(value);
    }

    @Override
    public O000000o O00000oO() {
        return (CircleRequestOptions) super.O00000oO();
    }

    @Override
    public O000000o O00000oo() {
        return (CircleRequestOptions) super.O00000oo();
    }

    @Override
    public O000000o O0000O0o() {
        return (CircleRequestOptions) super.O0000O0o();
    }

    @Override
    public O000000o O0000OOo() {
        return (CircleRequestOptions) super.O0000OOo();
    }

    @Override
    public O000000o O0000Oo() {
        return (CircleRequestOptions) super.O0000Oo();
    }

    @Override
    public O000000o O0000Oo0() {
        return (CircleRequestOptions) super.O0000Oo0();
    }

    @Override
    public O000000o O0000Ooo() {
        // The only override that skips super. It sets O0000ooo directly and returns this instance.
        O0000ooo = true;
        return this;
    }

    @Override
    public O000000o O0000o0() {
        return (CircleRequestOptions) super.O0000o0();
    }

    @Override
    public O000000o O0000o00() {
        return (CircleRequestOptions) super.O0000o00();
    }

    @Override
    public O000000o O0000o0O() {
        return (CircleRequestOptions) super.O0000o0O();
    }

    @Override
    public O000000o clone() {
        // The copy must keep the runtime class, or this cast fails.
        return (CircleRequestOptions) super.clone();
    }

    @Override
    public O000000o O000000o(O0000OoO strategy) {
        return (CircleRequestOptions) super.O000000o(strategy);
    }

    @Override
    public O000000o O00000Oo(boolean flag) {
        return (CircleRequestOptions) super.O00000Oo(flag);
    }

    @Override
    public O000000o O000000o(O0000o00_2 option) {
        return (CircleRequestOptions) super.O000000o(option);
    }

    @Override
    public O000000o O000000o(int value) {
        return (CircleRequestOptions) super.O000000o(value);
    }

    @Override
    public O000000o O000000o(Drawable drawable) {
        return (CircleRequestOptions) super.O000000o(drawable);
    }

    @Override
    public O000000o O000000o(O00000oo.O00000oo.O000000o.O0000oO0.O00000Oo option) {
        return (CircleRequestOptions) super.O000000o(option);
    }

    @Override
    public O000000o O000000o(int width, int height) {
        return (CircleRequestOptions) super.O000000o(width, height);
    }

    @Override
    public O000000o O000000o(O0000Oo option) {
        return (CircleRequestOptions) super.O000000o(option);
    }

    @Override
    public O000000o O000000o(O00000oo.O00000oo.O000000o.O0000oO0.O0000OOo key, Object value) {
        return (CircleRequestOptions) super.O000000o(key, value);
    }

    @Override
    public O000000o O000000o(O00000oo.O00000oo.O000000o.O0000oO0.O00000oo_2 value) {
        return (CircleRequestOptions) super.O000000o(value);
    }

    @Override
    public O000000o O000000o(float multiplier) {
        return (CircleRequestOptions) super.O000000o(multiplier);
    }

    @Override
    public O000000o O000000o(boolean flag) {
        return (CircleRequestOptions) super.O000000o(flag);
    }

    @Override
    public O000000o O000000o(O00000oo.O00000oo.O000000o.O0000oO0.O0000o00_2 transformation) {
        // Goes through the two-argument overload with true instead of calling super directly.
        return (CircleRequestOptions) O000000o(transformation, true);
    }

    @Override
    public CircleRequestOptions O000000o(O000000o<?> requestOptions) {
        return (CircleRequestOptions) super.O000000o(requestOptions);
    }
}
