/*
 * Category value whose only field, name, is fixed to the empty string, so equality, hashing and
 * text depend on that constant.
 */
package org.valnoria.ldssa.model.db.content.category;

import androidx.compose.animation.core.Animation;

public final class Category {
    public final String name = "";

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Category)) {
            return false;
        }
        Category category = (Category) obj;
        // name is always "", so any two Category instances compare equal here.
        return this.name.equals(category.name);
    }

    public final int hashCode() {
        // The ((int) 0L) * 31 term adds zero, so the result is just the hash of name.
        return this.name.hashCode() + ((int) 0L) * 31;
    }

    public final String toString() {
        // The id is printed as a literal 0 rather than being read from a field.
        return Animation.m("Category(id=0, name=", this.name, ")");
    }
}
