/*
 * Models a paged JSON list response read by Gson, keeping content, first, last and totalElements,
 * while Pageable and Sort describe the paging and sort blocks as value types with equals, hashCode
 * and toString. Each constructor takes a defaultsMask whose set bits replace arguments with
 * defaults. The no-argument constructors set every bit, so an instance built without arguments has
 * an empty list, false flags and zeros.
 */
package app.api.error;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public class ActListResult<T> {
    @SerializedName("content")
    public ArrayList<T> content;
    @SerializedName("first")
    public final boolean first;
    @SerializedName("last")
    public final boolean last;
    @SerializedName("totalElements")
    public final int totalElements;

    // Each set bit of defaultsMask replaces the parameter at that position with its default value
    public ActListResult(ArrayList<T> content, boolean empty, boolean first, boolean last, int number,
            int numberOfElements, Pageable pageable, int size, Sort sort, int totalElements, int totalPages,
            int defaultsMask) {
        // Bits follow parameter order: 1 content, 2 empty, 4 first, 8 last, 0x10 number, 0x20
        // numberOfElements, 0x40 pageable, 0x80 size, 0x100 sort, 0x200 totalElements and 0x400
        // totalPages. Parameters that are not stored have no branch.
        if ((defaultsMask & 1) != 0) {
            content = new ArrayList<>();
        }
        if ((defaultsMask & 4) != 0) {
            first = false;
        }
        if ((defaultsMask & 8) != 0) {
            last = false;
        }
        // pageable and sort are defaulted and null-checked but never stored, so they only decide
        // whether construction throws.
        if ((defaultsMask & 0x40) != 0) {
            pageable = new Pageable(0, 0, 0, false, null, false, 63);
        }
        if ((defaultsMask & 0x100) != 0) {
            sort = new Sort(false, false, false, 7);
        }
        if ((defaultsMask & 0x200) != 0) {
            totalElements = 0;
        }
        // The checks run after the defaults. For example, mask 0x41 with null content, pageable
        // and sort fills the first two but still throws on sort, because bit 0x100 is clear.
        if (content == null) {
            Intrinsics.checkNotNullParameter(null, "content");
            throw null;
        }
        if (pageable == null) {
            Intrinsics.checkNotNullParameter(null, "pageable");
            throw null;
        }
        if (sort == null) {
            Intrinsics.checkNotNullParameter(null, "sort");
            throw null;
        }
        this.content = content;
        this.first = first;
        this.last = last;
        this.totalElements = totalElements;
    }

    public ActListResult() {
        // 2047 is 0x7FF, which sets all eleven bits, so every argument passed here is replaced by
        // its default.
        this(null, false, false, false, 0, 0, null, 0, null, 0, 0, 2047);
    }

    /**
     * Paging block of the response, compared field by field as a value.
     */
    public static final class Pageable {
        @SerializedName("offset")
        public final int offset;
        @SerializedName("pageNumber")
        public final int pageNumber;
        @SerializedName("pageSize")
        public final int pageSize;
        @SerializedName("paged")
        public final boolean paged;
        @SerializedName("sort")
        public final Sort sort;
        @SerializedName("unpaged")
        public final boolean unpaged;

        public Pageable(int offset, int pageNumber, int pageSize, boolean paged, Sort sort, boolean unpaged,
                int defaultsMask) {
            // Bits run from 1 for offset to 0x20 for unpaged. sort is defaulted before its null
            // check, so mask 0x10 accepts a null sort.
            if ((defaultsMask & 1) != 0) {
                offset = 0;
            }
            if ((defaultsMask & 2) != 0) {
                pageNumber = 0;
            }
            if ((defaultsMask & 4) != 0) {
                pageSize = 0;
            }
            if ((defaultsMask & 8) != 0) {
                paged = false;
            }
            if ((defaultsMask & 0x10) != 0) {
                sort = new Sort(false, false, false, 7);
            }
            if ((defaultsMask & 0x20) != 0) {
                unpaged = false;
            }
            if (sort == null) {
                Intrinsics.checkNotNullParameter(null, "sort");
                throw null;
            }
            this.offset = offset;
            this.pageNumber = pageNumber;
            this.pageSize = pageSize;
            this.paged = paged;
            this.sort = sort;
            this.unpaged = unpaged;
        }

        public Pageable() {
            // 63 sets all six bits, giving zeros, false flags and a default Sort.
            this(0, 0, 0, false, null, false, 63);
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Pageable) {
                    Pageable other = (Pageable) o;
                    // sort is compared with Intrinsics.areEqual, which treats two nulls as equal,
                    // and the other fields compare by value.
                    if (offset == other.offset && pageNumber == other.pageNumber
                            && pageSize == other.pageSize && paged == other.paged
                            && Intrinsics.areEqual(sort, other.sort)
                            && unpaged == other.unpaged) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Fields fold with 31 in declaration order, and booleans count as 1 or 0.
            // Integer.hashCode returns the int itself, so Pageables that are equal get equal
            // hashes.
            int result = ((Integer.hashCode(offset) * 31 + Integer.hashCode(pageNumber)) * 31
                    + Integer.hashCode(pageSize)) * 31;
            result = (result + (paged ? 1 : 0)) * 31;
            result = (result + (sort != null ? sort.hashCode() : 0)) * 31;
            return result + (unpaged ? 1 : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("Pageable(offset=").append(offset).append(", pageNumber=").append(pageNumber)
                    .append(", pageSize=").append(pageSize).append(", paged=").append(paged).append(", sort=")
                    .append(sort).append(", unpaged=").append(unpaged).append(")").toString();
        }
    }

    public static final class Sort {
        @SerializedName("empty")
        public final boolean empty;
        @SerializedName("sorted")
        public final boolean sorted;
        @SerializedName("unsorted")
        public final boolean unsorted;

        public Sort(boolean empty, boolean sorted, boolean unsorted, int defaultsMask) {
            // Bits 1, 2 and 4 force empty, sorted and unsorted to false, and Sort() passes 7, so
            // all three become false.
            this.empty = (defaultsMask & 1) != 0 ? false : empty;
            this.sorted = (defaultsMask & 2) != 0 ? false : sorted;
            this.unsorted = (defaultsMask & 4) != 0 ? false : unsorted;
        }

        public Sort() {
            this(false, false, false, 7);
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Sort) {
                    Sort other = (Sort) o;
                    if (empty == other.empty && sorted == other.sorted && unsorted == other.unsorted) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the three flags with 31. For Sort(true, false, true): 1*31 = 31, then
            // (31+0)*31 = 961, then 961+1 = 962.
            int result = (empty ? 1 : 0) * 31;
            result = (result + (sorted ? 1 : 0)) * 31;
            return result + (unsorted ? 1 : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("Sort(empty=").append(empty).append(", sorted=").append(sorted)
                    .append(", unsorted=").append(unsorted).append(")").toString();
        }
    }
}
