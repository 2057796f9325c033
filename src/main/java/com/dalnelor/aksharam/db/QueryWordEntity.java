/*
 * Holds one tbl_word row as id, eng, pos and mal, with equality and hashing over all four fields;
 * id has no getter.
 */
package com.dalnelor.aksharam.db;

import kotlin.jvm.internal.Intrinsics;

public final class QueryWordEntity {
    private int id;
    private String eng;
    private String pos;
    private String mal;

    /**
     * Rejects a null eng, pos or mal through Kotlin's Intrinsics, so a row with a NULL text column
     * cannot become an entity.
     */
    public QueryWordEntity(int id, String eng, String pos, String mal) {
        Intrinsics.checkParameterIsNotNull(eng, "eng");
        Intrinsics.checkParameterIsNotNull(pos, "pos");
        Intrinsics.checkParameterIsNotNull(mal, "mal");
        this.id = id;
        this.eng = eng;
        this.pos = pos;
        this.mal = mal;
    }

    public final String getEng() {
        return this.eng;
    }

    public final String getMal() {
        return this.mal;
    }

    public final String getPos() {
        return this.pos;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof QueryWordEntity) {
                QueryWordEntity otherEntity = (QueryWordEntity) other;
                if (this.id == otherEntity.id && Intrinsics.areEqual(this.eng, otherEntity.eng) && Intrinsics.areEqual(this.pos, otherEntity.pos) && Intrinsics.areEqual(this.mal, otherEntity.mal)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Folds the fields in order id, eng, pos, mal, multiplying by 31 between each; for id 1
        // and three empty strings it gives 31, then 961, then 29791. Overflow wraps silently.
        int hash = this.id * 31;
        hash = (hash + (this.eng != null ? this.eng.hashCode() : 0)) * 31;
        hash = (hash + (this.pos != null ? this.pos.hashCode() : 0)) * 31;
        return hash + (this.mal != null ? this.mal.hashCode() : 0);
    }

    public String toString() {
        return "QueryWordEntity(id=" + this.id + ", eng=" + this.eng + ", pos=" + this.pos + ", mal=" + this.mal + ")";
    }
}
