/*
 * An organization value whose a() is always null; it equals any bq1.d.a.a_2 whose a() is null and
 * hashes to 0 to match.
 */
package unnamed;

public final class EmptyOrganization extends bq1.d.a.a_2 {

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof bq1.d.a.a_2)) {
            return false;
        } else {
            return ((bq1.d.a.a_2)other).a() == null;
        }
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "Organization{clsId=" + this.a() + '}';
    }

    @Override
    public String a() {
        return null;
    }
}
