/*
 * Reads app content from a SQLite file, data.db, that ships in the assets. openDatabase copies
 * that asset into the app's databases directory on first use, guarded by a .copying marker file,
 * then opens it. Each static query opens its own connection through openDatabase, maps cursor rows
 * to DataModel objects or image strings, and closes the cursor and the database before returning.
 * The queries cover douyinwenan (by type1 or all rows), shigemodel by type, and staticmodel by
 * type2, capped at 100 rows.
 */
package copy.writer.friends.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import copy.writer.friends.App;
import copy.writer.friends.entity.DataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DbHelper {

    /**
     * Returns an empty list when no row has type1 equal to type; the value is bound as a query
     * argument, not concatenated into the SQL.
     */
    public static List<DataModel> queryDouyinByType1(String type) {
        SQLiteDatabase db = new DbHelper().openDatabase(App.getInstance());
        Cursor cursor = db.rawQuery("select * from douyinwenan where type1=?", new String[]{type});
        List<DataModel> mDataModels = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel mData = new DataModel();
                // Columns are looked up by name, so their order in the table does not matter; the
                // pic column is stored as the DataModel image.
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String pic = cursor.getString(cursor.getColumnIndex("pic"));
                String content = cursor.getString(cursor.getColumnIndex("content"));
                mData.setTitle(title);
                mData.setImage(pic);
                mData.setContent(content);
                mDataModels.add(mData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return mDataModels;
    }

    /**
     * Unlike the douyin queries, this fills miaoshu instead of image, which is the field
     * MoreDescAdapter shows.
     */
    public static List<DataModel> queryShigeByType(String type) {
        SQLiteDatabase db = new DbHelper().openDatabase(App.getInstance());
        Cursor cursor = db.rawQuery("select * from shigemodel where type=?", new String[]{type});
        List<DataModel> mDataModels = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel mData = new DataModel();
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String miaoshu = cursor.getString(cursor.getColumnIndex("miaoshu"));
                String content = cursor.getString(cursor.getColumnIndex("content"));
                mData.setTitle(title);
                mData.setMiaoshu(miaoshu);
                mData.setContent(content);
                mDataModels.add(mData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return mDataModels;
    }

    public static List<String> queryStaticImagesByType(String type) {
        SQLiteDatabase db = new DbHelper().openDatabase(App.getInstance());
        // limit 100 caps the result: a type with 250 matching rows yields only the first 100 the
        // query returns.
        Cursor cursor = db.rawQuery("select * from staticmodel where type2=? limit 100 ", new String[]{type});
        List<String> mModelStaticUrls = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                // Only bigpicture is read, one string per row, with duplicates kept.
                String pic = cursor.getString(cursor.getColumnIndex("bigpicture"));
                mModelStaticUrls.add(pic);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return mModelStaticUrls;
    }

    /**
     * Same mapping as queryDouyinByType1 but unfiltered, so every douyinwenan row is loaded into
     * memory at once.
     */
    public static List<DataModel> queryAllDouyin() {
        SQLiteDatabase db = new DbHelper().openDatabase(App.getInstance());
        Cursor cursor = db.rawQuery("select * from douyinwenan", null);
        List<DataModel> mDataModels = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel mData = new DataModel();
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String pic = cursor.getString(cursor.getColumnIndex("pic"));
                String content = cursor.getString(cursor.getColumnIndex("content"));
                mData.setTitle(title);
                mData.setImage(pic);
                mData.setContent(content);
                mDataModels.add(mData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return mDataModels;
    }

    /**
     * Returns an open database, or null when the copy throws an IOException.
     */
    public SQLiteDatabase openDatabase(Context context) {
        // getDatabasePath gives the full file path; its parent is the databases directory where
        // data.db is placed.
        String pathStr = context.getDatabasePath("data.db").getParent();
        String databaseFilename = pathStr + "/data.db";
        File dir = new File(pathStr);
        File dbFile = new File(databaseFilename);
        // Stands while a copy runs, so a copy that stopped midway is thrown away and made again.
        File copying = new File(databaseFilename + ".copying");
        // Deleting dbFile here makes the exists check below fail, which forces a fresh copy.
        if (copying.exists())
            dbFile.delete();
        //判断是否存在，存在则直接返回数据库，不存在则复制数据库
        if (dbFile.exists()) {
            //返回存在的数据库文件
            Log.i("test", "存在数据库");
            // The file is opened directly rather than through SQLiteOpenHelper, so no schema
            // version check runs.
            return SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        }
        Log.i("test", "pathStr=" + dir);
        // mkdir also returns false when the directory already exists; the result is only logged,
        // and the copy goes on either way.
        if (dir.mkdir())
            Log.i("test", "创建成功");
        else
            Log.i("test", "创建失败");
        //获得封装assets中数据库文件的输入流
        InputStream is;
        try {
            // The marker is created before any byte is written, so a process stopped during the
            // loop leaves it behind for the next call.
            copying.createNewFile();
            is = context.getAssets().open("data.db");
            Log.i("test", is + "");
            FileOutputStream fos = new FileOutputStream(dbFile);
            byte[] buffer = new byte[1024];
            int count;
            // Copies in 1024-byte chunks until read returns no more bytes.
            while ((count = is.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
            }
            fos.flush();
            fos.close();
            is.close();
            // Removing the marker last is what marks the copy as complete.
            copying.delete();
        } catch (IOException e) {
            e.printStackTrace();
            // If the failure comes after the marker was made, the marker stays, and the next call
            // deletes dbFile and copies again.
            return null;
        }
        // Recurses once: dbFile now exists and the marker is gone, so this call returns through
        // the open branch above.
        return openDatabase(context);
    }

}
