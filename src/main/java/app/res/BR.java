/*
 * Gives each binding variable a fixed int id: _all is 0 and the others are numbered from 1 in
 * alphabetical order of their names.
 */
package app.res;

/**
 * Data binding's variable ids (BR) for the checked-in binding classes; 0 means every variable.
 */
public class BR {
    public static final int _all = 0;
    /**
     * Because the order is alphabetical, adding a variable shifts every later id, and Java code
     * compiled against the old constants keeps the old numbers until rebuilt.
     */
    public static final int challengeMedalVm = 1;
    public static final int countInfo = 2;
    public static final int deviceMoreVm = 3;
    public static final int graphViewInfo = 4;
    public static final int info = 5;
    public static final int medalActivityViewModel = 6;
    public static final int medalDetailInfoTitleVm = 7;
    public static final int medalDetailInfoVm = 8;
    public static final int medalItemVm = 9;
    public static final int motionDataCountInfo = 10;
    public static final int motionDataVm = 11;
    public static final int paceInfoItemVm = 12;
    public static final int practiseResultVm = 13;
    public static final int rankCountVm = 14;
    public static final int rankTimeVm = 15;
    public static final int resultInfoVm = 16;
    public static final int title = 17;
    public static final int totalListModel = 18;
    public static final int totalStatisticsModel = 19;
    public static final int viewModel = 20;
}
