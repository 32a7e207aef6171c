/*
 * Immutable value holding four byte counts: Wi-Fi and mobile for a day, and Wi-Fi and mobile for a
 * month. Equality, hashing and text are all built from these four fields.
 */
package app.netstat;

public final class NetByte {

    public final long wifiDay;
    public final long mobileDay;
    public final long wifiMonth;
    public final long mobileMonth;

    public NetByte(long wifiDay, long mobileDay, long wifiMonth, long mobileMonth) {
        this.wifiDay = wifiDay;
        this.mobileDay = mobileDay;
        this.wifiMonth = wifiMonth;
        this.mobileMonth = mobileMonth;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetByte)) {
            return false;
        }
        NetByte netByte = (NetByte) obj;
        // Two objects are equal only when all four counts match; any one differing count makes
        // them unequal.
        return this.wifiDay == netByte.wifiDay && this.mobileDay == netByte.mobileDay && this.wifiMonth == netByte.wifiMonth && this.mobileMonth == netByte.mobileMonth;
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes with multiplier 31, so equal objects hash equal. For
        // example, fields 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810, since Long.hashCode of a
        // small non-negative value is that value; large sums wrap in int arithmetic.
        return ((((((Long.hashCode(wifiDay) * 31) + Long.hashCode(mobileDay)) * 31) + Long.hashCode(wifiMonth)) * 31) + Long.hashCode(mobileMonth));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NetByte(wifiDay=");
        sb.append(this.wifiDay);
        sb.append(", mobileDay=");
        sb.append(this.mobileDay);
        sb.append(", wifiMonth=");
        sb.append(this.wifiMonth);
        sb.append(", mobileMonth=");
        sb.append(this.mobileMonth);
        sb.append(')');
        return sb.toString();
    }
}
