package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import model.PhotoLayoutInfo;

// One page of Passport's preview: count cells, each the photo at its size on the page, framed in the border colour.
public class PhotoGridAdapter extends BaseAdapter {
    private final Activity activity;
    private final int count;
    private final PhotoLayoutInfo info;
    private final int borderColor;

    public PhotoGridAdapter(Activity activity, int count, PhotoLayoutInfo info, int borderColor, int copiesPerPhoto) {
        this.activity = activity;
        this.count = count;
        this.info = info;
        this.borderColor = borderColor;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return info.image;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = new ImageView(activity);
        // Millimetres on paper to pixels on the page preview.
        double scale = info.pageWidth / info.paperWidth;
        cell.setLayoutParams(new AbsListView.LayoutParams((int) (info.getPhotoWidth() * scale), (int) (info.getPhotoHeight() * scale)));
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.setPadding(2, 2, 2, 2);
        cell.setBackgroundColor(borderColor);
        cell.setImageBitmap(info.image);
        return cell;
    }
}
