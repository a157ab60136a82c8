/*
 * Ships a prebuilt SQLite file in the app assets and serves it from the device. createDataBase
 * copies the asset into the app's databases directory once; every later read opens that copy
 * through openDataBase, builds one bean per row, then closes the cursor and connection. Writes go
 * through the inherited getWritableDatabase, with each insert in its own transaction, and the
 * delete methods act on one whole table each. Tables come only from the copied file, since
 * onCreate and onUpgrade do nothing, so createDataBase must run before any query touches a table.
 */
package com.teltenor.taghdiati;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

public class DataBaseHelper extends SQLiteOpenHelper {
	
	/**
	 * Overwritten in the constructor with the real databases directory; being static, every
	 * instance shares the last value set.
	 */
	private static String DB_PATH = "/data/data/com.teltenor.taghdiati/databases/";//Your own package name
	/**
	 * Used both as the asset file name and as the on-device database name, so the copy keeps the
	 * asset's name.
	 */
	private static String DB_NAME = "DataBaseDemo.sqlite";
	/**
	 * Connection from the most recent openDataBase call, released again by close().
	 */
	private SQLiteDatabase myDataBase; 
	private final Context myContext;
	/**
	 * Constructor
	 * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
	 * @param context
	 */
	public DataBaseHelper(Context context) {
		// Version 1 with no cursor factory; onUpgrade is empty, so raising this number would not
		// alter any table.
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		// getParent drops the file name and the slash is added back, e.g.
		// ".../databases/DataBaseDemo.sqlite" gives ".../databases/", so DB_PATH + DB_NAME
		// rebuilds the full path.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}	
	/**
	 * Tables come from the database copied out of the assets folder.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	/**
	 * Turns null into an empty string and returns any other value unchanged; insert relies on it
	 * because bindString does not accept null.
	 */
	public static String checkNull(String value)
	{
	      if(value == null)
	    	  value = "";
	      return value;       
	    }
	
	public void createDataBase() throws IOException {
		// A file that is already present is kept as it is; nothing here compares its content or
		// version with the asset.
		boolean dbExist = checkDataBase();

		if (!dbExist) {
			// Opening and closing through the helper creates the databases directory and an empty
			// database file, so the FileOutputStream below has a directory to write into; the copy
			// then overwrites that empty file.
			this.getWritableDatabase().close();
			try {
				copyDataBase();
			} catch (IOException e) {
				// Any copy failure, including a missing asset, surfaces as an unchecked Error
				// rather than the declared IOException.
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {
	// DB_PATH is taken from getDatabasePath in the constructor, so this check, the copy and
	// openDataBase all look at the same file.
	File dbFile = myContext.getDatabasePath(DB_NAME);
        return dbFile.exists();
	}

	private void copyDataBase() throws IOException {

		// Opened before the try blocks, so if the asset is absent the IOException leaves with
		// nothing yet to close.
		InputStream myInput = myContext.getAssets().open(DB_NAME);
		String outFileName = DB_PATH + DB_NAME;
		try {
			OutputStream myOutput = new FileOutputStream(outFileName);
			try {
				// Copies in 1 KB chunks; read returns -1 at the end of the stream, which ends the
				// loop.
				byte[] buffer = new byte[1024];
				int length;
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}
				myOutput.flush();
			} finally {
				// The inner finally closes the output even if a write fails, and the outer finally
				// closes the asset stream.
				myOutput.close();
			}
		} finally {
			myInput.close();
		}

	}
	/**
	 * Opens the copied file read-write directly, bypassing the helper, and keeps the connection in
	 * myDataBase; no create flag is passed, so opening fails if createDataBase has not produced
	 * the file.
	 */
	public SQLiteDatabase openDataBase() throws SQLException {

		String myPath = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		return myDataBase;

	}
	@Override
	public synchronized void close() {
		
        // myDataBase stays null until openDataBase has run at least once.
        if(myDataBase != null){
        	try{
        		myDataBase.close();
        	}catch(Exception e){
        		e.getStackTrace();
        	}
        	finally{
        		myDataBase.close();
        	}
        }
           // Releases the helper's own connection, the one opened by getWritableDatabase.
           super.close();

	}
	
	// Select statements go here
	
	//altaghdiahAlsheah
	public Vector<altaghdiahAlsheahBean> getAltaghdiahAlsheah() {
		// Read pattern shared by the getters below: open a fresh connection, run the query, copy
		// title, p and pdf into a new bean per row, close cursor and connection, return the
		// vector.
		Vector<altaghdiahAlsheahBean> allTagResults = new Vector<altaghdiahAlsheahBean>();
		Cursor c;
		SQLiteDatabase myDB=null ;
		try {
			myDB = openDataBase();
			// Rows come back in id order; the other getters have no ORDER BY, so their order is
			// whatever SQLite returns.
			c = myDB.rawQuery("SELECT * FROM altaghdiahAlsheah Order By id", null);

			if (c != null) {
				// On an empty result moveToFirst finds no row and isFirst is false, so the
				// do-while is skipped and an empty vector is returned.
				c.moveToFirst();
				// Column indexes are looked up once, before the loop; getColumnIndex returns -1
				// for a column the table lacks.
				int title_col = c.getColumnIndex("title");
				int desc_col = c.getColumnIndex("p");
				int pdf_col = c.getColumnIndex("pdf");

				if (c.isFirst()) {
					// A do-while because the cursor already sits on the first row; moveToNext
					// returns false after the last row and ends the loop.
					do {
						altaghdiahAlsheahBean tempAttribute = new altaghdiahAlsheahBean();
						String title = c.getString(title_col);
						String desc = c.getString(desc_col);
						String pdf = c.getString(pdf_col);
						tempAttribute.settitle(title);
						tempAttribute.setdesc(desc);
						tempAttribute.setpdf(pdf);
						allTagResults.add(tempAttribute);

					} while (c.moveToNext());
				}
				c.close();
			}
			c.close();
			myDB.close();
			return allTagResults;
		} catch (SQLException sqle) {
			// An SQLException from opening or querying reaches the caller unchanged.
			throw sqle;
		}
	}
	
	
	
	// slametAlghdaa
	public Vector<slametAlghdaaBean> getSlametAlghdaa() {
		Vector<slametAlghdaaBean> allTagResults = new Vector<slametAlghdaaBean>();
		Cursor c;
		SQLiteDatabase myDB=null ;
		try {
			myDB = openDataBase();
			// Same reading steps as getAltaghdiahAlsheah, over slametAlghdaa and without ordering.
			c = myDB.rawQuery("SELECT * FROM slametAlghdaa", null);

			if (c != null) {
				c.moveToFirst();
				int title_col = c.getColumnIndex("title");
				int desc_col = c.getColumnIndex("p");
				int pdf_col = c.getColumnIndex("pdf");

				if (c.isFirst()) {
					do {
						slametAlghdaaBean tempAttribute = new slametAlghdaaBean();
						String title = c.getString(title_col);
						String desc = c.getString(desc_col);
						String pdf = c.getString(pdf_col);
						tempAttribute.settitle(title);
						tempAttribute.setdesc(desc);
						tempAttribute.setpdf(pdf);
						allTagResults.add(tempAttribute);

					} while (c.moveToNext());
				}
				c.close();
			}
			c.close();
			myDB.close();
			return allTagResults;
		} catch (SQLException sqle) {
			throw sqle;
		}
	}
	
	// El Amrad
	public Vector<amradBean> getAmrad(amradBean childBean) {
		Vector<amradBean> allTagResults = new Vector<amradBean>();
		Cursor c;
		SQLiteDatabase myDB=null ;
		try {
			myDB = openDataBase();
			String query = "SELECT * FROM amrad where cat = ?";
			// Only the bean's cat value is used, converted to text and bound as the query
			// parameter; the bean's other fields are ignored.
			c = myDB.rawQuery(query, new String[] { String.valueOf(childBean.getcat()) });

			if (c != null) {
				c.moveToFirst();
				int title_col = c.getColumnIndex("title");
				int desc_col = c.getColumnIndex("desc");
				// In amrad the description column is "desc".
				int cat_col = c.getColumnIndex("cat");

				if (c.isFirst()) {
					do {
						amradBean tempAttribute = new amradBean();
						String title = c.getString(title_col);
						String desc = c.getString(desc_col);
						// cat is copied back into each result, so every returned bean carries the
						// category that was asked for.
						String cat = c.getString(cat_col);
						tempAttribute.settitle(title);
						tempAttribute.setdesc(desc);
						tempAttribute.setcat(cat);
						allTagResults.add(tempAttribute);

					} while (c.moveToNext());
				}
				c.close();
			}
			c.close();
			myDB.close();
			return allTagResults;
		} catch (SQLException sqle) {
			throw sqle;
		}
	}
	
	// ba3dAlamradHsase
	public Vector<someDiseasBean> getSomeDiseas(someDiseasBean childBean) {
		Vector<someDiseasBean> allTagResults = new Vector<someDiseasBean>();
		Cursor c;
		SQLiteDatabase myDB=null ;
		try {
			myDB = openDataBase();
			String query = "SELECT * FROM someDiseas where cat = ?";
			// Filters by cat like getAmrad but reads p and pdf, as the unfiltered getters do.
			c = myDB.rawQuery(query, new String[] { String.valueOf(childBean.getcat()) });

			if (c != null) {
				c.moveToFirst();
				int title_col = c.getColumnIndex("title");
				int desc_col = c.getColumnIndex("p");
				int pdf_col = c.getColumnIndex("pdf");

				if (c.isFirst()) {
					do {
						someDiseasBean tempAttribute = new someDiseasBean();
						String title = c.getString(title_col);
						String desc = c.getString(desc_col);
						String pdf = c.getString(pdf_col);
						tempAttribute.settitle(title);
						tempAttribute.setdesc(desc);
						tempAttribute.setpdf(pdf);
						allTagResults.add(tempAttribute);

					} while (c.moveToNext());
				}
				c.close();
			}
			c.close();
			myDB.close();
			return allTagResults;
		} catch (SQLException sqle) {
			throw sqle;
		}
	}
	
	
	// feat
	public Vector<FeatBean> getFeat(FeatBean childBean) {
		Vector<FeatBean> allTagResults = new Vector<FeatBean>();
		Cursor c;
		SQLiteDatabase myDB=null ;
		try {
			myDB = openDataBase();
			String query = "SELECT * FROM featHsaseh where cat = ?";
			// getcat returns a String here; a null cat binds as the text "null" and matches only
			// rows holding that text.
			c = myDB.rawQuery(query, new String[] { String.valueOf(childBean.getcat()) });

			if (c != null) {
				c.moveToFirst();
				int title_col = c.getColumnIndex("title");
				int desc_col = c.getColumnIndex("p");
				int pdf_col = c.getColumnIndex("pdf");

				if (c.isFirst()) {
					do {
						FeatBean tempAttribute = new FeatBean();
						String title = c.getString(title_col);
						String desc = c.getString(desc_col);
						String pdf = c.getString(pdf_col);
						tempAttribute.settitle(title);
						tempAttribute.setdesc(desc);
						tempAttribute.setpdf(pdf);
						allTagResults.add(tempAttribute);

					} while (c.moveToNext());
				}
				c.close();
			}
			c.close();
			myDB.close();
			return allTagResults;
		} catch (SQLException sqle) {
			throw sqle;
		}
	}
	
	
	
	/**
	 * Runs one insert in its own transaction, binding the values in order. Only
	 * setTransactionSuccessful before endTransaction makes it commit.
	 */
	private void insert(String sql, String... values) {
		// Writes use the helper's own connection rather than openDataBase, and the finally block
		// closes it after the single statement.
		SQLiteDatabase db = this.getWritableDatabase();
		SQLiteStatement statement = db.compileStatement(sql);
		db.beginTransaction();
		try {
			for (int i = 0; i < values.length; i++) {
				// SQLite parameters are numbered from 1, so values[0] fills the first "?"; e.g.
				// addfeatHsaseh binds title, desc, pdf and cat to parameters 1 to 4.
				statement.bindString(i + 1, checkNull(values[i]));
			}
			statement.execute();
			statement.clearBindings();
			// Reached only if execute did not throw; otherwise endTransaction rolls the insert
			// back and the exception propagates to the caller.
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			statement.close();
			db.close();
		}
	}

	// insert statements
	 // altaghdiahAlsheah
		public void addAltaghdiahAlsheah(altaghdiahAlsheahBean childBean) {
			String sql =
			    "INSERT INTO altaghdiahAlsheah(title,p,pdf) VALUES (?,?,?)";
			// Arguments follow the column list title, p, pdf; the bean's desc value is stored in
			// column p.
			insert(sql, childBean.gettitle(), childBean.getdesc(), childBean.getpdf());

		}

	// feat
		public void addfeatHsaseh(FeatBean childBean) {
			String sql =
			    "INSERT INTO featHsaseh(title,p,pdf,cat) VALUES (?,?,?,?)";
			// cat is bound last, matching its position in the column list.
			insert(sql, childBean.gettitle(), childBean.getdesc(), childBean.getpdf(),
					childBean.getcat());

		}

	 // someDiseas
		public void addSomeDiseas(someDiseasBean childBean) {
			String sql =
			    "INSERT INTO someDiseas(title,p,pdf,cat) VALUES (?,?,?,?)";
			insert(sql, childBean.gettitle(), childBean.getdesc(), childBean.getpdf(),
					childBean.getcat());

		}
	
	//slametAlghdaa
		public void addSlametAlghdaa(slametAlghdaaBean childBean) {
			String sql =
			    "INSERT INTO slametAlghdaa(title,p,pdf) VALUES (?,?,?)";
			// As in addAltaghdiahAlsheah, any null field is stored as an empty string by insert.
			insert(sql, childBean.gettitle(), childBean.getdesc(), childBean.getpdf());

		}
	// version
	public void addVersion(DbVersionBean dbVersionBean) {
		String sql =
		    "INSERT INTO DBSetting (versionNo) VALUES (?)";
		// Appends a row without removing earlier ones, so getlocalVersion returns one bean per row
		// stored so far.
		insert(sql, dbVersionBean.getdbVersion());

	}

	
	
	// get local db version
	public Vector<DbVersionBean> getlocalVersion() {
		Vector<DbVersionBean> allTagResults = new Vector<DbVersionBean>();
		Cursor c;
		SQLiteDatabase myDB=null ;
		try {
			myDB = openDataBase();
			// Returns one bean per DBSetting row, or an empty vector when the table has no rows.
			c = myDB.rawQuery("SELECT * FROM DBSetting", null);

			if (c != null) {
				c.moveToFirst();
				int vNo_col = c.getColumnIndex("versionNo");
				if (c.isFirst()) {
					do {
						DbVersionBean tempAttribute = new DbVersionBean();

						String version = c.getString(vNo_col);
						tempAttribute.setdbVersion(version);
						allTagResults.add(tempAttribute);

					} while (c.moveToNext());
				}
				c.close();
			}
			c.close();
			myDB.close();
			return allTagResults;
		} catch (SQLException sqle) {
			throw sqle;
		}
	}
	
	// delete statements
	public void deleteversion()
	  {
		
		
		try {
			// Opens a fresh connection for the delete and closes it afterwards; the delete methods
			// below follow the same steps.
			SQLiteDatabase myDB = openDataBase();
			String Table_Name = "DBSetting";
			myDB.delete(Table_Name, "", null);
			myDB.close();
		} catch (SQLException sqle) {
			throw sqle;
		}
	  }// end delete
		
	// someDiseas
	public void deleteSomeDiseas()
	  {
		
		try {
			SQLiteDatabase myDB = openDataBase();
			String Table_Name = "someDiseas";
			myDB.delete(Table_Name, "", null);
			myDB.close();
		} catch (SQLException sqle) {
			throw sqle;
		}
	  }// end delete
	// altaghdiahAlsheah
	public void deleteAltaghdiahAlsheah()
	  {
		
		
		try {
			SQLiteDatabase myDB = openDataBase();
			String Table_Name = "altaghdiahAlsheah";
			myDB.delete(Table_Name, "", null);
			// Logged at error level once the delete call has returned.
			Log.e("DataBaseHelper", "delete succssfully");
			myDB.close();
		} catch (SQLException sqle) {
			throw sqle;
		}
	  }// end delete
	
	// featHsaseh
	public void deleteFeatHsaseh()
	  {
		
		
		try {
			SQLiteDatabase myDB = openDataBase();
			String Table_Name = "featHsaseh";
			myDB.delete(Table_Name, "", null);
			myDB.close();
		} catch (SQLException sqle) {
			throw sqle;
		}
	  }// end delete
	// slametAlghdaa
	public void deleteSlametAlghdaa()
	  {
		
		
		try {
			SQLiteDatabase myDB = openDataBase();
			String Table_Name = "slametAlghdaa";
			myDB.delete(Table_Name, "", null);
			myDB.close();
		} catch (SQLException sqle) {
			throw sqle;
		}
	  }// end delete
	
}
