/*
 * A plain mutable holder for the chosen sport type, sport status, match date and selected
 * position, with a toString that lists all four.
 */
package app.schedule;

/**
 * 类描述：当前选中的体育类型和日期
 */
public class CurrMatchBean {
    public int sportType;
    public int sportStatus;
    public String matchDate;
    public int currIndex;//选中的位置

    @Override
    public String toString() {
        return "CurrMatchBean{" +
                "sportType=" + sportType +
                ", sportStatus=" + sportStatus +
                ", matchDate='" + matchDate + '\'' +
                ", currIndex=" + currIndex +
                '}';
    }
}
