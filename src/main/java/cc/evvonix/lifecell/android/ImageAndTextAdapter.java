/*
 * Supplies the tiles of a grid, pairing each label with the icon resource at the same index. The
 * number of tiles comes from the labels array, so the ids array must be at least as long. Only the
 * tile labelled "Dr-Hs Combination" can show a badge, which displays the count string.
 */
package cc.evvonix.lifecell.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.evvonix.lifecellmanagerapp.R;

public class ImageAndTextAdapter extends BaseAdapter {
	
	  private Context mContext;
	  private String[] iconLabels;
	  private Integer[] iconIds;
	  /**
	   * Kept as a string and compared to "0", not parsed as a number.
	   */
	  private String drHsCnt;
	  
	  public ImageAndTextAdapter(Context c, String[] labels, Integer[] ids,String drHsCntStr) {
	    mContext = c; 
	    iconLabels = labels; 
	    iconIds = ids; 
	    drHsCnt=drHsCntStr;
	  }

	@Override
	public int getCount() {
		return iconLabels.length;
	}

	@Override
	public Object getItem(int position) {
		// This method always returns null and getItemId always returns 0, so callers have to work
		// from the position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
	    View itemView = convertView;

	    LayoutInflater m = (LayoutInflater) mContext
	            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // A recycled convertView is reused as it is. Badge visibility is set on every path below,
	    // so a reused view never keeps a stale badge.
	    if (convertView == null) {
	      itemView = (RelativeLayout) m.inflate(R.layout.activity_home_icon_text, null);
	    }
	      TextView tv = (TextView) itemView.findViewById(R.id.grid_item_label);
	      tv.setText(iconLabels[position]);
	      ImageView badgeImg = (ImageView) itemView.findViewById(R.id.badgeImg);
	      TextView badgeText = (TextView) itemView.findViewById(R.id.badgeText);
	      
	      // Only the Dr-Hs Combination tile shows a count badge, and only when the count is not zero
	      if(iconLabels[position].equals("Dr-Hs Combination")){
	    	  // A count of "5" shows the badge with "5", and "0" hides it. A null count is not
	    	  // equal to "0", so it also shows the badge.
	    	  if(!"0".equals(drHsCnt)){
	    		  	badgeImg.setVisibility(View.VISIBLE);
	    		  	badgeText.setVisibility(View.VISIBLE);
	    		    badgeText.setText(drHsCnt);
	    	  }else{
	    		  	badgeImg.setVisibility(View.GONE);
		    		badgeText.setVisibility(View.GONE);
	    	  }
	      }else{
	    	  	badgeImg.setVisibility(View.GONE);
	    		badgeText.setVisibility(View.GONE);
	      }
	      ImageView iv = (ImageView) itemView.findViewById(R.id.grid_item_image);
	      iv.setImageResource(iconIds[position]);
	      // CENTER_CROP scales the icon to fill the view and crops any overflow at the edges.
	      iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
	    
	    return itemView; 
	  } 
	 
	}
