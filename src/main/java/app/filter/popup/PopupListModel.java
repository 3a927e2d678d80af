/*
 * Selectable list entry for the filter popups, holding an id, display content, a description and a
 * mutable selected flag. The full constructor rejects null strings, and the mask constructor lets
 * callers fall back to defaults for content, desc and selected.
 */
package app.filter.popup;

import app.ui.cstmview.dialog.holder.Selectable;

import kotlin.jvm.internal.Intrinsics;

public final class PopupListModel implements Selectable {
    public final String id;
    public final String content;
    public String desc;
    public boolean selected;

    public PopupListModel(final String id, final String content, final String desc, final boolean selected)  {

        if (id == null) {

            Intrinsics.checkNotNullParameter(null, "id");
            throw null;

        } else if (content == null) {

            Intrinsics.checkNotNullParameter(null, "content");
            throw null;

        } else if (desc == null) {

            Intrinsics.checkNotNullParameter(null, "desc");
            throw null;

        } else {

            this.id = id;
            this.content = content;
            this.desc = desc;
            this.selected = selected;

        }
    }

    // Arguments whose bit is set in the mask take their default values
    public PopupListModel(String id, String content, String desc, boolean selected, int defaultsMask) {
        // Bit 2 blanks content, bit 4 blanks desc and bit 8 clears selected; no bit is read for
        // id. For example, mask 6 with selected true gives empty content and desc but keeps
        // selected true.
        this(id,
                (defaultsMask & 2) != 0 ? "" : content,
                (defaultsMask & 4) != 0 ? "" : desc,
                (defaultsMask & 8) != 0 ? false : selected);
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean getSelected() {
        return this.selected;
    }

    @Override
    public String toString() {
        return "PopupListModel(id=" + this.id + ", content=" + this.content + ", desc=" + this.desc + ", selected=" + this.selected + ")";
    }

    @Override
    public int hashCode() {
        // Computes ((id*31 + content)*31 + desc)*31, plus 1 when selected and 0 otherwise, so
        // toggling selected shifts the hash by exactly one.
        String value = this.id;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.content;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.desc;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        int selectedHash = this.selected ? 1 : 0;
        return result + (selectedHash != 0 ? 1 : selectedHash);
    }

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof PopupListModel) {
                PopupListModel that = (PopupListModel) other;
                // Selected is compared too, so setSelected changes both equality and hash; an
                // entry toggled while stored in a hash set or map is lost there.
                if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.content, that.content) && Intrinsics.areEqual(this.desc, that.desc) && this.selected == that.selected) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


}
