/*
 * Builds spreadsheet exports with the jxl library, generates asset numbers, and holds small
 * helpers for text, bytes, preferences, seed data and file listing. Export runs in two steps: a
 * converter (getData, getItem1Data to getItem4Data) turns list items or String[][] query rows into
 * maps with fixed keys, then excelWrite or excelWriteAssetList writes those maps into cells under
 * headers taken from string resources. getMaxAssetNo builds an asset number from the current
 * two-digit year and month, four category codes and a four-digit serial, continuing the serial of
 * the given highest number when the prefix matches. The setItem* methods insert a fixed category
 * tree into the four level adapters, and saveSetting and getSetting share one private preferences
 * file. Every member is static and the class keeps no mutable state.
 */
package com.landezo.assetmanager.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Environment;

import com.landezo.assetmanager.R;
import com.landezo.assetmanager.activities.ClassListIcon;
import com.landezo.assetmanager.databases.ItemLevel1DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel2DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel3DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel4DBAdapter;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class Util {

    /**
     * Public Downloads directory, resolved once when the class loads; later changes to storage
     * state are not seen through this constant.
     */
    public static final String STRSAVEPATH = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).toString();
    /**
     * Root of primary external storage, also resolved once at class load; listFile prints it in
     * its missing-directory message.
     */
    public static final String STRUPLOADPATH = Environment.
            getExternalStorageDirectory().toString();

    /**
     * getDisplaySize : 단말의 화면 사이즈를 확인 후 타입을 결정
     * @param  context : Context 객체
     * @return type    : int (1:SMALL, 2:NORMAL, 3:LARGE, 4: XLARGE)
     */
    public static int getDisplaySize(Context context){
        // screenLayout packs several flags into one int; masking with SCREENLAYOUT_SIZE_MASK keeps
        // only the size bits, so a large screen with other flags set still yields 3
        // (SCREENLAYOUT_SIZE_LARGE). A value of 0, SCREENLAYOUT_SIZE_UNDEFINED, can also come
        // back, which lies outside the 1 to 4 listed above.
        int type = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return type;
    }

    /**
     * Writes a one-sheet workbook: a header row from string resources at row 0, then one row per
     * map from row 1. The maps are expected to carry the keys built by getData(ArrayList):
     * assetno, item1 to item4, yn and date. Returns true only when the file is created and
     * write() and close() complete without an exception.
     */
    public static boolean excelWrite(Context mContext, String saveFullPath, List<Map<String, Object>> data) {
        // Stays false on the early return; only a completed write() sets it true.
        boolean bResult = false;

        // Get resource string
        String strTitleNo = mContext.getResources().getString(R.string.excecl_title_no);
        // Header texts come from string resources, so the header row follows the device's resource
        // configuration while the data columns keep their fixed order.
        String strTitleAssetNo = mContext.getResources().getString(R.string.excecl_title_asset_no);
        String strTitleItem1 = mContext.getResources().getString(R.string.excecl_title_item1);
        String strTitleItem2 = mContext.getResources().getString(R.string.excecl_title_item2);
        String strTitleItem3 = mContext.getResources().getString(R.string.excecl_title_item3);
        String strTitleItem4 = mContext.getResources().getString(R.string.excecl_title_item4);
        String strTitleYn = mContext.getResources().getString(R.string.excecl_title_yn);
        String strTitleDate = mContext.getResources().getString(R.string.excecl_title_date);

        // 첫번째 파라미터 :생성할 파일명을 입력하는 부분
        WritableWorkbook wb = null;
        try {
            // If creating the workbook throws, false is returned at once and no sheet or cell work
            // happens; every later failure is only printed and the method carries on.
            wb = Workbook.createWorkbook(new File(saveFullPath));
        } catch (IOException e) {
            e.printStackTrace();
            return bResult;
        }

        // 첫번째 파라미터 :  셀이 생성될 시트가 될 시트명 //두번째 파라미터 : 엑셀에서 해당시트가 생성될 sheet의 index값
        int sheetNum = 0;
        String strSheetName = mContext.getResources().getString(R.string.excecl_title_sheet);
        // A single sheet at index 0 holds both the header row and all data rows.
        WritableSheet sh = wb.createSheet(strSheetName, sheetNum);

        // 셀 가로 넓이 설정
        sh.setColumnView(0, 10);
        // Widths are in character units: 10 for the running number in column 0, 30 for the asset
        // number in column 1, 20 for the item, yn and date columns.
        sh.setColumnView(1, 30);
        sh.setColumnView(2, 20);
        sh.setColumnView(3, 20);
        sh.setColumnView(4, 20);
        sh.setColumnView(5, 20);
        sh.setColumnView(6, 20);
        sh.setColumnView(7, 20);
        sh.setColumnView(8, 40);

        //3. 셀의 포맷 지정==========================================================================================
        WritableCellFormat textFormat = new WritableCellFormat();
        // One format object, centred with thin borders on all sides, is shared by every header and
        // data cell; if either setter throws, the format is still used with whatever was applied.
        try {
            textFormat.setAlignment(Alignment.CENTRE); // 가로정렬
        } catch (WriteException e) {
            e.printStackTrace();
        }
        try {
            textFormat.setBorder(Border.ALL, BorderLineStyle.THIN);  // 테두리
        } catch (WriteException e) {
            e.printStackTrace();
        }

        //4. 입력=================================================================================================
        //첫번째 파라미터 : 입력할 컬럼의 position (0부터 시작)    //두번째 파라미터 : 입력할 행의 position
        int row_no = 0;
        // Row 0 is the header; the column order here must match the data columns written in the
        // loop below, 0 through 7, or titles and values will not line up.
        Label label =new Label(0, row_no, strTitleNo, textFormat);  //라벨생성
        try {
            sh.addCell(label);  //라벨을 셀에 추가
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        Label label1 =new Label(1, row_no, strTitleAssetNo, textFormat );
        try {
            sh.addCell(label1);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        Label label2 =new Label(2, row_no, strTitleItem1, textFormat );
        try {
            sh.addCell(label2);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        Label label3 =new Label(3, row_no, strTitleItem2, textFormat );
        try {
            sh.addCell(label3);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        Label label4 =new Label(4, row_no, strTitleItem3, textFormat );
        try {
            sh.addCell(label4);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        Label label5 =new Label(5, row_no, strTitleItem4, textFormat );
        try {
            sh.addCell(label5);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        Label label6 =new Label(6, row_no, strTitleYn, textFormat );
        try {
            sh.addCell(label6);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        Label label7 =new Label(7, row_no, strTitleDate, textFormat );
        try {
            sh.addCell(label7);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        // Data starts on row 1, directly below the header.
        row_no++;
        // Running number for column 0, counted from 1 per written row, so data row 1 shows "1"; it
        // does not come from the maps.
        int no = 0;
        // An empty list gives a file with only the header row; each map yields exactly one row,
        // whatever extra keys it holds.
        for (Map<String, Object> row : data) {

            no++;
            Label labela =new Label(0, row_no, String.valueOf(no), textFormat);
            try {
                sh.addCell(labela);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            // Each value is cast to String, so a map value of another type throws
            // ClassCastException out of the method before the file is written; a missing key gives
            // null.
            Label labela1 =new Label(1, row_no, (String) row.get("assetno"), textFormat );
            try {
                sh.addCell(labela1);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            Label labela2 =new Label(2, row_no, (String) row.get("item1"), textFormat );
            try {
                sh.addCell(labela2);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            Label labela3 =new Label(3, row_no, (String) row.get("item2"), textFormat );
            try {
                sh.addCell(labela3);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            Label labela4 =new Label(4, row_no, (String) row.get("item3"), textFormat );
            try {
                sh.addCell(labela4);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            Label labela5 =new Label(5, row_no, (String) row.get("item4"), textFormat );
            try {
                sh.addCell(labela5);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            Label labela6 =new Label(6, row_no, (String) row.get("yn"), textFormat );
            try {
                sh.addCell(labela6);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            // The date cell holds the text prepared by getData(ArrayList): the export time, or an
            // empty string for rows whose yn is N.
            Label labela7 =new Label(7, row_no, (String) row.get("date"), textFormat );
            try {
                sh.addCell(labela7);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            row_no++;
        }

        //5. 엑셀파일 쓰기========================================================================================
        try {
            // write() emits the sheet in one step; addCell failures above were only printed, so a
            // true result does not guarantee every cell was added.
            wb.write();
            // A failed close() below sets this back to false.
            bResult = true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        //6. 작업한 excel workbook 닫기==============================================================================
        try {
            // close() is attempted even when write() failed, so the output is closed on both
            // paths.
            wb.close();
        } catch (WriteException e) {
            bResult = false;
            e.printStackTrace();
        } catch (IOException e) {
            bResult = false;
            e.printStackTrace();
        }

        return bResult;
    }

    /**
     * Writes a five-sheet workbook: sheet 0 lists assets in 13 columns, sheets 1 to 4 list the
     * categories of each level with their parent codes. data is expected from getData(String[][])
     * and data1 to data4 from getItem1Data to getItem4Data, whose keys the loops below read.
     * Returns true only when the file is created and write() and close() complete without an
     * exception; other cell failures are only printed.
     */
    public static boolean excelWriteAssetList(Context mContext, String saveFullPath, List<Map<String, Object>> data
            , List<Map<String, Object>> data1
            , List<Map<String, Object>> data2
            , List<Map<String, Object>> data3
            , List<Map<String, Object>> data4) {
        boolean bResult = false;

        // Get resource string
        String strTitleNo = mContext.getResources().getString(R.string.excecl_title_no);
        String strTitleAssetNo = mContext.getResources().getString(R.string.excecl_title_asset_no);
        String strTitleItem1 = mContext.getResources().getString(R.string.excecl_title_item1);
        String strTitleItem2 = mContext.getResources().getString(R.string.excecl_title_item2);
        String strTitleItem3 = mContext.getResources().getString(R.string.excecl_title_item3);
        String strTitleItem4 = mContext.getResources().getString(R.string.excecl_title_item4);
        String strTitleEnterDate = mContext.getResources().getString(R.string.excecl_title_enterdate);
        String strTitleEnterUser = mContext.getResources().getString(R.string.excecl_title_enteruser);
        String strTitleStatus = mContext.getResources().getString(R.string.excecl_title_status);
        String strTitleItem1Cd = mContext.getResources().getString(R.string.excecl_title_item1cd);
        String strTitleItem2Cd = mContext.getResources().getString(R.string.excecl_title_item2cd);
        String strTitleItem3Cd = mContext.getResources().getString(R.string.excecl_title_item3cd);
        String strTitleItem4Cd = mContext.getResources().getString(R.string.excecl_title_item4cd);

        // 첫번째 파라미터 :생성할 파일명을 입력하는 부분
        WritableWorkbook wb = null;
        try {
            // As in excelWrite, a failure to create the file returns false before any sheet is
            // made.
            wb = Workbook.createWorkbook(new File(saveFullPath));
        } catch (IOException e) {
            e.printStackTrace();
            return bResult;
        }

        // 첫번째 파라미터 :  셀이 생성될 시트가 될 시트명 //두번째 파라미터 : 엑셀에서 해당시트가 생성될 sheet의 index값
        int sheetNum = 0;
        String strSheetName = mContext.getResources().getString(R.string.excecl_title_sheet_asset_list);
        String strSheetName1 = mContext.getResources().getString(R.string.excecl_title_sheet_item1);
        String strSheetName2 = mContext.getResources().getString(R.string.excecl_title_sheet_item2);
        String strSheetName3 = mContext.getResources().getString(R.string.excecl_title_sheet_item3);
        String strSheetName4 = mContext.getResources().getString(R.string.excecl_title_sheet_item4);

        // Create work sheet
        WritableSheet sh = wb.createSheet(strSheetName, sheetNum);
        // Sheets sit at consecutive indexes 0 to 4 in the order asset list, level 1, level 2,
        // level 3, level 4; the loops below fill them in that order.
        WritableSheet sh1 = wb.createSheet(strSheetName1, sheetNum+1);
        WritableSheet sh2 = wb.createSheet(strSheetName2, sheetNum+2);
        WritableSheet sh3 = wb.createSheet(strSheetName3, sheetNum+3);
        WritableSheet sh4 = wb.createSheet(strSheetName4, sheetNum+4);

        // 셀 가로 넓이 설정
        sh.setColumnView(0, 10);
        // Asset sheet widths: 10 for the running number, 30 for the asset number, 20 for the four
        // names, enter date and enter user (indexes 2 to 7), and 40 from index 8 on for status and
        // the code columns.
        sh.setColumnView(1, 30);
        sh.setColumnView(2, 20);
        sh.setColumnView(3, 20);
        sh.setColumnView(4, 20);
        sh.setColumnView(5, 20);
        sh.setColumnView(6, 20);
        sh.setColumnView(7, 20);
        sh.setColumnView(8, 40);
        sh.setColumnView(9, 40);
        sh.setColumnView(10, 40);
        sh.setColumnView(11, 40);
        sh.setColumnView(12, 40);
        sh.setColumnView(13, 40);

        // 셀 가로 넓이 설정
        sh1.setColumnView(0, 10);
        // Each level sheet has one more column than the level above, because each carries the
        // codes of all its parent levels: level 1 has 3 columns, level 4 has 6.
        sh1.setColumnView(1, 20);
        sh1.setColumnView(2, 20);
        sh2.setColumnView(0, 10);
        sh2.setColumnView(1, 20);
        sh2.setColumnView(2, 20);
        sh2.setColumnView(3, 20);
        sh3.setColumnView(0, 10);
        sh3.setColumnView(1, 20);
        sh3.setColumnView(2, 20);
        sh3.setColumnView(3, 20);
        sh3.setColumnView(4, 20);
        sh4.setColumnView(0, 10);
        sh4.setColumnView(1, 20);
        sh4.setColumnView(2, 20);
        sh4.setColumnView(3, 20);
        sh4.setColumnView(4, 20);
        sh4.setColumnView(5, 20);

        //3. 셀의 포맷 지정==========================================================================================
        WritableCellFormat textFormat = new WritableCellFormat();
        try {
            textFormat.setAlignment(Alignment.CENTRE); // 가로정렬
        } catch (WriteException e) {
            e.printStackTrace();
        }
        try {
            textFormat.setBorder(Border.ALL, BorderLineStyle.THIN);  // 테두리
        } catch (WriteException e) {
            e.printStackTrace();
        }

        //4. 자산목록: 입력=================================================================================================
        int row_no = 0;
        // Asset header in row 0: number, asset number, four names, enter date, enter user, status,
        // then four codes; the data loop fills the same 13 columns in the same order.
        Label label =new Label(0, row_no, strTitleNo, textFormat);  //라벨생성
        try {
            sh.addCell(label);  //라벨을 셀에 추가
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        Label label1 =new Label(1, row_no, strTitleAssetNo, textFormat );
        try {
            sh.addCell(label1);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        Label label2 =new Label(2, row_no, strTitleItem1, textFormat );
        try {
            sh.addCell(label2);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        Label label3 =new Label(3, row_no, strTitleItem2, textFormat );
        try {
            sh.addCell(label3);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        Label label4 =new Label(4, row_no, strTitleItem3, textFormat );
        try {
            sh.addCell(label4);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        Label label5 =new Label(5, row_no, strTitleItem4, textFormat );
        try {
            sh.addCell(label5);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        Label label6 =new Label(6, row_no, strTitleEnterDate, textFormat );
        try {
            sh.addCell(label6);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        Label label7 =new Label(7, row_no, strTitleEnterUser, textFormat );
        try {
            sh.addCell(label7);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        Label label8 =new Label(8, row_no, strTitleStatus, textFormat );
        try {
            sh.addCell(label8);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        // Code columns 9 to 12 reuse the level code titles that also head the level sheets.
        Label label9 =new Label(9, row_no, strTitleItem1Cd, textFormat );
        try {
            sh.addCell(label9);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        Label label10 =new Label(10, row_no, strTitleItem2Cd, textFormat );
        try {
            sh.addCell(label10);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        Label label11 =new Label(11, row_no, strTitleItem3Cd, textFormat );
        try {
            sh.addCell(label11);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        Label label12 =new Label(12, row_no, strTitleItem4Cd, textFormat );
        try {
            sh.addCell(label12);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        //5. 항목 시트: 라벨생성=====================================================================================
        Label labela =new Label(0, row_no, strTitleNo, textFormat);
        // Level sheet headers also go on row 0, since row_no is still 0 here; each starts with the
        // running number, then the level's own code and name.
        try {
            sh1.addCell(labela);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        Label labela1 =new Label(1, row_no, strTitleItem1Cd, textFormat );
        try {
            sh1.addCell(labela1);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        Label labela2 =new Label(2, row_no, strTitleItem1, textFormat );
        try {
            sh1.addCell(labela2);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        // labela and its siblings are reassigned to new Label objects for each sheet; only the
        // variable is shared, and each cell gets its own Label.
        labela =new Label(0, row_no, strTitleNo, textFormat);
        try {
            sh2.addCell(labela);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        labela1 =new Label(1, row_no, strTitleItem2Cd, textFormat );
        try {
            sh2.addCell(labela1);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        labela2 =new Label(2, row_no, strTitleItem2, textFormat );
        try {
            sh2.addCell(labela2);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        // Level 2 rows carry their parent level 1 code in column 3.
        Label labela3 =new Label(3, row_no, strTitleItem1Cd, textFormat );
        try {
            sh2.addCell(labela3);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        labela =new Label(0, row_no, strTitleNo, textFormat);
        try {
            sh3.addCell(labela);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        labela1 =new Label(1, row_no, strTitleItem3Cd, textFormat );
        try {
            sh3.addCell(labela1);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        labela2 =new Label(2, row_no, strTitleItem3, textFormat );
        try {
            sh3.addCell(labela2);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        // Level 3 rows carry both parent codes, level 1 in column 3 and level 2 in column 4.
        labela3 =new Label(3, row_no, strTitleItem1Cd, textFormat );
        try {
            sh3.addCell(labela3);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        Label labela4 =new Label(4, row_no, strTitleItem2Cd, textFormat );
        try {
            sh3.addCell(labela4);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        labela =new Label(0, row_no, strTitleNo, textFormat);
        try {
            sh4.addCell(labela);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        labela1 =new Label(1, row_no, strTitleItem4Cd, textFormat );
        try {
            sh4.addCell(labela1);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        labela2 =new Label(2, row_no, strTitleItem4, textFormat );
        try {
            sh4.addCell(labela2);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        // Level 4 rows carry three parent codes in columns 3 to 5, ordered level 1, 2, 3.
        labela3 =new Label(3, row_no, strTitleItem1Cd, textFormat );
        try {
            sh4.addCell(labela3);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        labela4 =new Label(4, row_no, strTitleItem2Cd, textFormat );
        try {
            sh4.addCell(labela4);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        Label labela5 =new Label(5, row_no, strTitleItem3Cd, textFormat );
        try {
            sh4.addCell(labela5);
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        //6. 입력=================================================================================================
        row_no++;
        // The running number restarts at 1 for each sheet, as row_no restarts at 1 below each
        // header.
        int no = 0;
        for (Map<String, Object> row : data) {

            no++;
            labela =new Label(0, row_no, String.valueOf(no), textFormat);
            try {
                sh.addCell(labela);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            // Asset rows read the maps built by getData(String[][]); the cast requires String
            // values, and a missing key gives null.
            labela1 =new Label(1, row_no, (String) row.get("assetno"), textFormat );
            try {
                sh.addCell(labela1);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            // Columns 2 to 5 take the names (item1nm to item4nm) while columns 9 to 12 below take
            // the matching codes, so each category appears twice per asset row.
            labela2 =new Label(2, row_no, (String) row.get("item1nm"), textFormat );
            try {
                sh.addCell(labela2);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            labela3 =new Label(3, row_no, (String) row.get("item2nm"), textFormat );
            try {
                sh.addCell(labela3);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            labela4 =new Label(4, row_no, (String) row.get("item3nm"), textFormat );
            try {
                sh.addCell(labela4);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            labela5 =new Label(5, row_no, (String) row.get("item4nm"), textFormat );
            try {
                sh.addCell(labela5);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            // Enter date, enter user and status are copied as the source strings, with no date
            // formatting.
            Label labela6 =new Label(6, row_no, (String) row.get("enterdate"), textFormat );
            try {
                sh.addCell(labela6);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            Label labela7 =new Label(7, row_no, (String) row.get("enteruser"), textFormat );
            try {
                sh.addCell(labela7);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            Label labela8 =new Label(8, row_no, (String) row.get("status"), textFormat );
            try {
                sh.addCell(labela8);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            Label labela9 =new Label(9, row_no, (String) row.get("item1cd"), textFormat );
            try {
                sh.addCell(labela9);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            Label labela10 =new Label(10, row_no, (String) row.get("item2cd"), textFormat );
            try {
                sh.addCell(labela10);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            Label labela11 =new Label(11, row_no, (String) row.get("item3cd"), textFormat );
            try {
                sh.addCell(labela11);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            Label labela12 =new Label(12, row_no, (String) row.get("item4cd"), textFormat );
            try {
                sh.addCell(labela12);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            row_no++;
        }

        // Reset to row 1 so level 1 data sits under its own header; without this it would start at
        // the row after the last asset.
        row_no = 1;
        no = 0;
        // data1 maps come from getItem1Data and hold only item1cd and item1nm.
        for (Map<String, Object> row : data1) {

            no++;
            labela =new Label(0, row_no, String.valueOf(no), textFormat);
            try {
                sh1.addCell(labela);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            labela1 =new Label(1, row_no, (String) row.get("item1cd"), textFormat );
            try {
                sh1.addCell(labela1);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            labela2 =new Label(2, row_no, (String) row.get("item1nm"), textFormat );
            try {
                sh1.addCell(labela2);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            row_no++;
        }

        row_no = 1;
        no = 0;
        // data2 maps come from getItem2Data and add item1cd as the parent code.
        for (Map<String, Object> row : data2) {

            no++;
            labela =new Label(0, row_no, String.valueOf(no), textFormat);
            try {
                sh2.addCell(labela);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            labela1 =new Label(1, row_no, (String) row.get("item2cd"), textFormat );
            try {
                sh2.addCell(labela1);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            labela2 =new Label(2, row_no, (String) row.get("item2nm"), textFormat );
            try {
                sh2.addCell(labela2);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            labela3 =new Label(3, row_no, (String) row.get("item1cd"), textFormat );
            try {
                sh2.addCell(labela3);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            row_no++;
        }

        row_no = 1;
        no = 0;
        // data3 maps come from getItem3Data with parents item1cd and item2cd.
        for (Map<String, Object> row : data3) {

            no++;
            labela =new Label(0, row_no, String.valueOf(no), textFormat);
            try {
                sh3.addCell(labela);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            labela1 =new Label(1, row_no, (String) row.get("item3cd"), textFormat );
            try {
                sh3.addCell(labela1);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            labela2 =new Label(2, row_no, (String) row.get("item3nm"), textFormat );
            try {
                sh3.addCell(labela2);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            labela3 =new Label(3, row_no, (String) row.get("item1cd"), textFormat );
            try {
                sh3.addCell(labela3);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            labela4 =new Label(4, row_no, (String) row.get("item2cd"), textFormat );
            try {
                sh3.addCell(labela4);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            row_no++;
        }

        row_no = 1;
        no = 0;
        // data4 maps come from getItem4Data with parents item1cd, item2cd and item3cd.
        for (Map<String, Object> row : data4) {

            no++;
            labela =new Label(0, row_no, String.valueOf(no), textFormat);
            try {
                sh4.addCell(labela);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            labela1 =new Label(1, row_no, (String) row.get("item4cd"), textFormat );
            try {
                sh4.addCell(labela1);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            labela2 =new Label(2, row_no, (String) row.get("item4nm"), textFormat );
            try {
                sh4.addCell(labela2);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            labela3 =new Label(3, row_no, (String) row.get("item1cd"), textFormat );
            try {
                sh4.addCell(labela3);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            labela4 =new Label(4, row_no, (String) row.get("item2cd"), textFormat );
            try {
                sh4.addCell(labela4);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            labela5 =new Label(5, row_no, (String) row.get("item3cd"), textFormat );
            try {
                sh4.addCell(labela5);
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            row_no++;
        }

        //7. 엑셀파일 쓰기========================================================================================
        try {
            // All five sheets are written by this single write(); an empty list leaves its sheet
            // with the header only.
            wb.write();
            bResult = true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        //8. 작업한 excel workbook 닫기==============================================================================
        try {
            // Closing runs whether or not write() succeeded, and a close failure turns the result
            // false.
            wb.close();
        } catch (WriteException e) {
            bResult = false;
            e.printStackTrace();
        } catch (IOException e) {
            bResult = false;
            e.printStackTrace();
        }

        return bResult;
    }

    /**
     * Converts list rows into the maps read by excelWrite, keyed assetno, item1 to item4, yn and
     * date. Names and the yn value pass through NullCheck, so null becomes ""; names keep their
     * single quotes as stored.
     */
    public static List<Map<String, Object>> getData(
            ArrayList<ClassListIcon> items) {
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

        // today is formatted once, before the loop, so every row stamped in one call carries the
        // same minute-precision time.
        SimpleDateFormat thisdate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String today = thisdate.format(Calendar.getInstance().getTime());

        for(ClassListIcon item_t : items) {
            Map<String, Object> map = new HashMap<String, Object>();
            // The asset number goes in without NullCheck, so a null stays null in the map and
            // quotes stay single.
            map.put("assetno", item_t.getAssetNo());
            // NullCheck doubles quotes for SQL; the cells take the names as stored.
            map.put("item1", NullCheck(item_t.getItem1Nm(), "").replace("''", "'"));
            map.put("item2", NullCheck(item_t.getItem2Nm(),"").replace("''", "'"));
            map.put("item3", NullCheck(item_t.getItem3Nm(),"").replace("''", "'"));
            map.put("item4", NullCheck(item_t.getItem4Nm(),"").replace("''", "'"));
            // Unlike the names, yn is not passed back through replace, so a single quote in it
            // stays doubled.
            map.put("yn", NullCheck(item_t.getNo(),""));
            // yn equal to N in either case gives an empty date; Y, an empty string or any other
            // value gets today. For example, getNo() returning "n" yields date "", while null
            // yields "" for yn but today's stamp for date.
            map.put("date"
                    ,(NullCheck(item_t.getNo(),"").toUpperCase().equalsIgnoreCase("N") ? "" : today));
            data.add(map);
        }

        return data;
    }


    /**
     * Maps positional columns of a query result to the keys read by excelWriteAssetList: 0 asset
     * number, 1 to 4 the level codes, 8 enter date, 9 enter user, 10 to 13 the level names, 14
     * status; columns 5 to 7 are not read. Each row needs at least 15 elements or
     * ArrayIndexOutOfBoundsException is thrown, and a null element throws NullPointerException on
     * toString().
     */
    public static List<Map<String, Object>> getData(String[][] assetList) {
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();


        for(int i=0; i < assetList.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("assetno", assetList[i][0].toString());
            map.put("item1nm", assetList[i][10].toString());
            map.put("item2nm", assetList[i][11].toString());
            map.put("item3nm", assetList[i][12].toString());
            map.put("item4nm", assetList[i][13].toString());
            map.put("enterdate", assetList[i][8].toString());
            map.put("enteruser", assetList[i][9].toString());
            map.put("status", assetList[i][14].toString());
            map.put("item1cd", assetList[i][1].toString());
            map.put("item2cd", assetList[i][2].toString());
            map.put("item3cd", assetList[i][3].toString());
            map.put("item4cd", assetList[i][4].toString());
            data.add(map);
        }

        return data;
    }

    /**
     * Level 1 rows: column 0 code, column 1 name; each row needs two non-null elements.
     */
    public static List<Map<String, Object>> getItem1Data(String[][] item1List) {
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();


        for(int i=0; i < item1List.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("item1cd", item1List[i][0].toString());
            map.put("item1nm", item1List[i][1].toString());
            data.add(map);
        }

        return data;
    }

    /**
     * Level 2 rows: code, name, then the parent level 1 code in column 2.
     */
    public static List<Map<String, Object>> getItem2Data(String[][] item2List) {
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();


        for(int i=0; i < item2List.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("item2cd", item2List[i][0].toString());
            map.put("item2nm", item2List[i][1].toString());
            map.put("item1cd", item2List[i][2].toString());
            data.add(map);
        }

        return data;
    }

    /**
     * Level 3 rows: code, name, then parent codes, level 1 in column 2 and level 2 in column 3.
     */
    public static List<Map<String, Object>> getItem3Data(String[][] item3List) {
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();


        for(int i=0; i < item3List.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("item3cd", item3List[i][0].toString());
            map.put("item3nm", item3List[i][1].toString());
            map.put("item1cd", item3List[i][2].toString());
            map.put("item2cd", item3List[i][3].toString());
            data.add(map);
        }

        return data;
    }

    /**
     * Level 4 rows: code, name, then parent codes for levels 1 to 3 in columns 2 to 4.
     */
    public static List<Map<String, Object>> getItem4Data(String[][] item4List) {
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();


        for(int i=0; i < item4List.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("item4cd", item4List[i][0].toString());
            map.put("item4nm", item4List[i][1].toString());
            map.put("item1cd", item4List[i][2].toString());
            map.put("item2cd", item4List[i][3].toString());
            map.put("item3cd", item4List[i][4].toString());
            data.add(map);
        }

        return data;
    }

    /**
     * Returns the number to use after maxVal: current two-digit year, two-digit month, the four
     * codes in level order, then a four-digit serial. When maxVal has the same prefix its serial
     * is continued; otherwise numbering starts at 0001. maxVal must be non-null, since its length
     * is read first.
     */
    public static String getMaxAssetNo(String maxVal, String item1Code, String item2Code
            , String item3Code, String itemCode) {
        String to_year = "",to_month = "", maxNo = "";
        String maxYear = "", maxMonth = "", maxItem1Cd = "", maxItem2Cd = "", maxItem3Cd = "", maxItem4Cd = "", serialCd = "";

        // Only a 20-character value is split, as yy, MM, four 3-character codes and a 4-character
        // serial; any other length leaves every part empty, so the prefix test below fails and the
        // serial starts at 0001.
        if(maxVal.length() == 20) {
            maxYear = maxVal.substring(0, 2);
            maxMonth = maxVal.substring(2, 4);
            maxItem1Cd = maxVal.substring(4, 7);
            maxItem2Cd = maxVal.substring(7, 10);
            maxItem3Cd = maxVal.substring(10, 13);
            maxItem4Cd = maxVal.substring(13, 16);
            serialCd = maxVal.substring(16, 20);
        }

        // The clock is read once and both parts are cut from the same yyyyMM text, so year and
        // month cannot come from different reads; characters 2 and 3 are the two-digit year, 4 and
        // 5 the month.
        String to_day = new SimpleDateFormat("yyyyMM").format(new Date());
        to_year = to_day.substring(2, 4);
        to_month = to_day.substring(4, 6);

        // With three-character codes, equal concatenations mean the highest existing number
        // belongs to the same month and the same category path, so its serial is continued; a new
        // month or a different path restarts it.
        if(   (maxYear+maxMonth+maxItem1Cd+maxItem2Cd+maxItem3Cd+maxItem4Cd)
                .equals((to_year+to_month+item1Code+item2Code+item3Code+itemCode))
                ) {
            // This branch is reached only when maxVal had 20 characters, so serialCd holds its
            // last four characters; "0009" parses to 9 and newSerial becomes "10".
            String newSerial = Integer.toString(Integer.parseInt(serialCd) + 1);
            // Left-pads to four digits: "10" becomes "0010", "999" becomes "0999". Serial 9999
            // gives "10000", which matches no branch and is used as is, making a 21-character
            // number.
            if (newSerial.length() == 1) {
                newSerial = "000" + newSerial;
            } else if (newSerial.length() == 2) {
                newSerial = "00" + newSerial;
            } else if (newSerial.length() == 3) {
                newSerial = "0" + newSerial;
            } else if (newSerial.length() == 4) {

            }
            maxNo = to_year + to_month + item1Code + item2Code + item3Code + itemCode + newSerial;
        } else {
            // A new prefix starts the serial at 0001, as for the first asset of a month on a given
            // code path.
            maxNo = to_year + to_month + item1Code + item2Code + item3Code + itemCode + "0001";
        }

        return maxNo;
    }

    /**
     * NullCheck : NULL값 체크해서 return(작은따옴표는 ''로 치환)
     * @param  str    : NULL값 체크할 String
     * @param  strDefault    : Default String
     * @return str
     */
    public static String NullCheck(String str, String strDefault){

        // The literal text "null" is treated like a null reference, so a stored string "null" also
        // yields strDefault.
        if (str == null || str.equals("null")) {
            return strDefault;
        }

        // Doubling applies only to non-null input; strDefault is returned as given. For example,
        // it's becomes it''s.
        str = str.replaceAll("'", "''");

        return str;
    }

    /**
     * getHexString : Byte형을 2자리 16진수 문자열로 변경
     * @param  bValue  : 변경할 변수(ex: (byte)0x9f)
     * @return hexString 값 Return (ex: (byte)0x9f-->9f)
     */
    public static String getHexString(byte bValue) {
        // Integer.toHexString sees the sign-extended int: 0x0a gives "a", and (byte)0x9f, which is
        // -97, gives "ffffff9f".
        String result = Integer.toHexString(bValue);

        // A single digit is padded, so "a" becomes "0a".
        if (result.length() == 1) {
            result = "0" + result;
        }

        // Negative bytes produce eight characters; characters 6 and 7 are the low byte, so
        // "ffffff9f" becomes "9f". Non-negative bytes never exceed two characters.
        if (result.length() > 2) {
            result = result.substring(6, 8);
        }
        return result;
    }

    /**
     * Same per-byte conversion as getHexString(byte), joined in array order; an empty array gives
     * "".
     */
    public static String getHexString(byte[] bValue) {
        String hexString = "";

        for (int i = 0; i < bValue.length; i++)
        {
            String result = Integer.toHexString(bValue[i]);

            if (result.length() == 1) {
                result = "0" + result;
            }
            if (result.length() > 2) {
                result = result.substring(6, 8);
            }
            // Each byte contributes exactly two characters, so the result is twice the array
            // length.
            hexString += result;
        }

        return hexString;
    }


    /**
     * Gives the same lowercase text as getHexString(byte[]): masking with 0xFF turns the byte into
     * 0 to 255 before %02x, so (byte)0x9f becomes 159 and prints "9f".
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b: bytes) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * toList : byte[]를 List<Byte>형으로 변경
     * @param  array  : 변경할 변수
     * @return result(List<Byte> 형)
     */
    public static List<Byte> toList(byte[] array) {
        // Each byte is boxed into a Byte in array order; an empty array gives an empty list.
        List<Byte> result = new ArrayList<Byte>();

        for (byte b : array) {
            result.add(b);
        }
        return result;
    }

    /**
     *
     * @param  con  	: Context
     * 		strKey  	: Key
     * 		strValue	: Value
     * @return boolean
     */
    public static boolean saveSetting(Context con,String strKey, String strValue){
        // true means no exception was thrown through commit(); the boolean that commit() itself
        // returns is not checked.
        boolean bReturn = false;
        try{
            // The preferences file is named after the application's process name, the same name
            // getSetting uses, so values written here are read back there.
            SharedPreferences pref = con.getSharedPreferences(con.getApplicationInfo().processName, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = pref.edit();
            edit.putString(strKey, strValue);
            // commit() writes synchronously on the calling thread before returning.
            edit.commit();
            bReturn = true;
        }catch(Exception e){
        }
        return bReturn;
    }

    public static String getSetting(Context con, String strKey){
        SharedPreferences pref = con.getSharedPreferences(con.getApplicationInfo().processName, Context.MODE_PRIVATE);
        // Returns null when the key was never saved through saveSetting.
        return pref.getString(strKey, null);
    }

    /**
     * Seeds level 1 with one category, code 001, the parent every seed entry below refers to.
     */
    public static void setItemLarge(Context context) {
        ItemLevel1DBAdapter itemLvl1 = new ItemLevel1DBAdapter(context);
        itemLvl1.insertEntry("001", "Computing devices");
    }

    public static void setItemMiddle(Context context) {
        ItemLevel2DBAdapter itemLvl2 = new ItemLevel2DBAdapter(context);
        // Level 2 entries: own code, name, then parent level 1 code; all three hang under 001.
        itemLvl2.insertEntry("001", "Computer", "001");
        itemLvl2.insertEntry("002", "Monitor", "001");
        itemLvl2.insertEntry("003", "Printer", "001");
    }

    public static void setItemSmall(Context context) {
        ItemLevel3DBAdapter itemLvl3 = new ItemLevel3DBAdapter(context);
        // Level 3 entries: own code, name, level 1 code, level 2 code; codes 001 to 006 are unique
        // within the level, two per level 2 parent.
        itemLvl3.insertEntry("001", "Notebook", "001", "001");
        itemLvl3.insertEntry("002", "Desktop", "001", "001");
        itemLvl3.insertEntry("003", "LCD", "001", "002");
        itemLvl3.insertEntry("004", "LED", "001", "002");
        itemLvl3.insertEntry("005", "Laser", "001", "003");
        itemLvl3.insertEntry("006", "Inkjet", "001", "003");
    }


    public static void setItem(Context context) {
        ItemLevel4DBAdapter itemLvl4 = new ItemLevel4DBAdapter(context);
        // Level 4 entries: own code, name, then level 1 to 3 codes, followed by four arguments
        // passed as null. The three-character codes fit the slots getMaxAssetNo cuts from a
        // 20-character asset number.
        itemLvl4.insertEntry("001", "HP-notebook", "001", "001", "001", null, null, null, null);
        itemLvl4.insertEntry("002", "SAMSUNG-notebook", "001", "001", "001", null, null, null, null);
        itemLvl4.insertEntry("003", "LENOVO-notebook", "001", "001", "001", null, null, null, null);
        itemLvl4.insertEntry("004", "HP-desktop", "001", "001", "002", null, null, null, null);
        itemLvl4.insertEntry("005", "SAMSUNG-desktop", "001", "001", "002", null, null, null, null);
        itemLvl4.insertEntry("006", "LENOVO-desktop", "001", "001", "002", null, null, null, null);
        // Names repeat across parents, such as "21Inch" under level 3 codes 003 and 004, so only
        // the code identifies an entry.
        itemLvl4.insertEntry("007", "21Inch", "001", "002", "003", null, null, null, null);
        itemLvl4.insertEntry("008", "24Inch", "001", "002", "003", null, null, null, null);
        itemLvl4.insertEntry("009", "21Inch", "001", "002", "004", null, null, null, null);
        itemLvl4.insertEntry("010", "24Inch", "001", "002", "004", null, null, null, null);
        itemLvl4.insertEntry("011", "Laser-color", "001", "003", "005", null, null, null, null);
        itemLvl4.insertEntry("012", "Laser-black", "001", "003", "005", null, null, null, null);
        itemLvl4.insertEntry("013", "Inkjet-color", "001", "003", "006", null, null, null, null);
        itemLvl4.insertEntry("014", "Inkjet-black", "001", "003", "006", null, null, null, null);
    }

    /**
     * listFile : 특정경로에서 지정한 확장자로 끝나는 파일 목록을 가져오는 함수
     * @param  folder  : 목록을 가져올 경로
     * @param  ext     : 제일 마지막 확장자 정보
     * @return String[] (경로가 없거나 파일이 없으면 null)
     */
    public static String[] listFile(String folder, String ext)
    {
        // null is returned both for a missing directory and for one with no matching file, so the
        // result alone cannot tell the two apart.
        String[] result = null;

        GenericExtFilter filter = new GenericExtFilter(ext);

        File dir = new File(folder);

        // A path that does not exist and a path naming a regular file both take this branch and
        // leave result null.
        if (!dir.isDirectory())
        {
            System.out.println( "Directory does not exists : " + STRUPLOADPATH );
        }
        else
        {
            // list() returns bare file names, not full paths, in no guaranteed order.
            result = dir.list(filter);

            // An empty match list is turned into null, so a non-null result always holds at least
            // one name.
            if (result.length == 0)
            {
                System.out.println( "no files end with : " + ext );
                result = null;
            }
        }

        return result;

    }

    /* STATIC NESTED CLASS */
    public static class GenericExtFilter implements FilenameFilter
    {
        /**
         * Suffix tested by accept; set once in the constructor.
         */
        private String ext;

        public GenericExtFilter(String ext)
        {
            this.ext = ext;
        }

        @Override
        public boolean accept(File dir, String name)
        {
            // A plain case-sensitive suffix test: ext "xls" accepts "a.xls" but not "a.XLS", and
            // also accepts a name ending in xls with no dot before it.
            return (name.endsWith(ext));
        }
    }
}
