/*
 * Keeps the local product table in step with sync data and reads it back as Product objects.
 * open() must be called before any other method, since every query goes through the database field
 * that only open() assigns. Bulk deletes and inserts take SQL fragments built by the caller and
 * log the full statement before running it. deleteProduct removes a single row. getLastSyncDate
 * gives the newest stored change stamp. The readers map rows through cursorToProduct.
 */
package cc.evvonix.lifecell.android.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cc.evvonix.lifecell.android.domain.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductDataSource {

    // Database fields
    private SQLiteDatabase database;
    private MySQLiteHelper dbHelper;
    /**
     * Projection for getAllProducts, in the id-then-name order that cursorToProduct depends on.
     */
    private String[] productIdAndName
            = {"product_id",
        "product_name",};

    public ProductDataSource(Context context) {
        dbHelper = new MySQLiteHelper(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }
    
    public void deleteBulkProduct(String bulkProduct) {

        // bulkProduct must be a comma-separated id list. For example, "4,9" gives "... where
        // product.product_id in ( 4,9 );".
        String query = " delete from product" + 
                        " where product.product_id" +
                        " in ( "+ bulkProduct +" );";
        Log.i("REMANAGERCELLAPP", "Delete Query :"+query);
        database.execSQL(query);
    }
    
    public void insertBulkProduct(String queryValues) {
        // Without a column list, every tuple in queryValues has to cover all product columns in
        // table order.
        String query = " insert into product values " + queryValues;
        Log.i("REMANAGERCELLAPP", "Query :"+query);
        database.execSQL(query); 
    }

    public long deleteProduct(long productId) {
        // The method returns the id it was given, not the number of deleted rows, so the result is
        // the same whether or not a row matched.
        database.delete("product",
                "product_id"
                + " = " + productId, null);
        return productId;
    }

    public String getLastSyncDate() {
        String tableName = "product";
        String[] selectedFields = {"MAX(lastModifiedDate)"};
        Log.i("REMANAGERCELLAPP", "Inside getLastSyancDate");
        Cursor cursor = null;
        String lastModifiedDate = null;

        try {
            cursor = database.query(tableName, selectedFields, null, null, null, null, null);
            cursor.moveToFirst();
            lastModifiedDate = cursor.getString(0);
        } catch (Exception e) {
            Log.e("REMANAGERCELLAPP", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close(); // Must close.
            }
        }
        // If the table is empty, MAX yields NULL. If the query throws, the exception is logged and
        // lastModifiedDate stays null. Both cases fall back to the same fixed timestamp.
        return lastModifiedDate == null ? "2013-01-01 00:00:00" : lastModifiedDate;
    }

    public List<Product> getAllProducts() {
        List<Product> allProducts = new ArrayList<Product>();

        // The list is sorted by product_name. An empty table makes the loop skip at once and
        // returns an empty list.
        Cursor cursor = database.query("product",
                productIdAndName, null, null, null, null, "product_name");

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Product product = cursorToProduct(cursor);
            allProducts.add(product);
            cursor.moveToNext();
        }

        // make sure to close the cursor
        cursor.close();
        return allProducts;
    }
    
    
    public Product getProductById(int productId) {

        Cursor cursor = database.rawQuery(
                "SELECT product_id, product_name" +
                " from product" + 
                " where product_id=?", 
                new String[]{Integer.toString(productId)});
        // moveToFirst returns false when no product has this id, so the method returns null
        // instead of reading from an empty cursor.
        Product mProduct = cursor.moveToFirst() ? cursorToProduct(cursor) : null;
        cursor.close();
        return mProduct;
    }

    private Product cursorToProduct(Cursor cursor) {
        
        Product product = new Product();
        // Reads column 0 as the id and column 1 as the name. Both the projection and the SELECT
        // above must keep that order.
        product.setProductId(cursor.getLong(0));
        product.setProductName(cursor.getString(1));
        return product;
    }
}
