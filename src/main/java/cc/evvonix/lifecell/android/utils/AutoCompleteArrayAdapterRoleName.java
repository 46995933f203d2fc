/*
 * Supplies the suggestion list for an autocomplete box of REDoctorMeetingWithUser entries, shown
 * and matched by username. It keeps two copies of the input: dataAll never changes, and data holds
 * what is displayed. getCount and getItem read data, not the list handed to the superclass. The
 * filter builds matches from dataAll in performFiltering, then publishResults rewrites data and
 * notifies the view, so data always comes from the last published filter.
 */
package cc.evvonix.lifecell.android.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import cc.evvonix.lifecell.android.domain.REDoctorMeetingWithUser;
import cc.evvonix.lifecellmanagerapp.R;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteArrayAdapterRoleName extends ArrayAdapter<REDoctorMeetingWithUser>
{

	int layoutResourceId;
	List<REDoctorMeetingWithUser> data = null;
	List<REDoctorMeetingWithUser> dataAll = null;
	Context context;

	public AutoCompleteArrayAdapterRoleName(int layoutResourceId, List<REDoctorMeetingWithUser> data, Context context) {

		super(context, layoutResourceId, data);

		this.layoutResourceId = layoutResourceId;

		// Both lists are copies, so later changes to the caller's list do not reach the
		// suggestions.
		this.data =  new ArrayList<REDoctorMeetingWithUser>(data);

		this.dataAll =  new ArrayList<REDoctorMeetingWithUser>(data);

		this.context = context;

	}

	@Override
	public int getCount() {

		return data.size();

	}

	@Override
	public REDoctorMeetingWithUser getItem(int position)
	{

		return data.get(position);

	}

	@Override
	public long getItemId(int position) {

		return position;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A recycled row view is reused; a new one is inflated only when none is passed.
		View listItem = convertView;

		// Any failure is printed and the view is returned as it stands.
		try {

			REDoctorMeetingWithUser listItemText = getItem(position);

			if (listItem == null)
				listItem = LayoutInflater.from(context).inflate(R.layout.role_name_list_view, parent, false);

			TextView nameText = (TextView) listItem.findViewById(R.id.textViewItem);	

			nameText.setText(listItemText.getUsername());
		} catch (Exception ex) {

			ex.printStackTrace();

		}

		return listItem;

	}

	@Override
	public Filter getFilter() {

		Filter nameFilter = new Filter() {



			@Override

			public String convertResultToString(Object resultValue) {

				// This username is the text placed in the box when a suggestion is picked.
				String str = ((REDoctorMeetingWithUser) (resultValue)).getUsername();

				return str;

			}



			@Override

			protected FilterResults performFiltering(CharSequence constraint) {

				FilterResults filterResults = new FilterResults();

				List<REDoctorMeetingWithUser> suggestions = new ArrayList<REDoctorMeetingWithUser>();

				// A null constraint returns empty results with count 0, which publishResults
				// treats as a reset.
				if (constraint != null) {

					System.out.println("departmentsSuggestion.size()===> dataAll " + dataAll.toString());

					// Only the last typed word is matched, against the name lowercased with spaces
					// removed. For example, "dr ku" tests "ku", which "Ram Kumar" matches as
					// "ramkumar".
					String filterSeq[] = constraint.toString().toLowerCase().split(" ");

					// Match on the last word typed, ignoring whitespace in user names
					for (REDoctorMeetingWithUser customer : dataAll) {

						if (customer.getUsername().toLowerCase().replaceAll("\\s+","").contains(filterSeq[filterSeq.length - 1])) {

							suggestions.add(customer);

						}

					}

					filterResults.values = suggestions;

					filterResults.count = suggestions.size();

					System.out.println("departmentsSuggestion.size()===> "+ suggestions.size());

				}

				return filterResults;

			}



			@Override

			protected void publishResults(CharSequence constraint, FilterResults results) {

				// data is cleared first, so a non-null constraint with no matches leaves the list
				// empty.
				data.clear();

				if (results != null && results.count > 0) {

					List<?> result = (List<?>) results.values;

					for (Object object : result) {

						if (object instanceof REDoctorMeetingWithUser) {

							data.add((REDoctorMeetingWithUser) object);

						}

					}

					notifyDataSetChanged();

				} else if(constraint == null) {

					// A null constraint restores the full list from dataAll.
					data.addAll(dataAll);

					notifyDataSetInvalidated();

				}


			}
		};
		return nameFilter;

	}
}
