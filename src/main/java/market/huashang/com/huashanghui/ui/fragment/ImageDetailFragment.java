/*
 * Shows one image, given by URL, full screen with pinch zoom. newInstance stores the URL in the
 * arguments under "url", and onCreate reads it back. onCreateView then loads it with Glide into a
 * PhotoView whose PhotoViewAttacher handles zoom and taps. A tap on the photo closes the host
 * activity.
 */
package market.huashang.com.huashanghui.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;

import market.huashang.com.huashanghui.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageDetailFragment extends Fragment {
    private String imageUrl;
    private PhotoView photoView;
    private ProgressBar loadingBar;
    private PhotoViewAttacher photoAttacher;

    /**
     * 创建Fragment实例
     *
     * @param imageUrl 图片地址
     * @return
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();
        final Bundle args = new Bundle();
        // The key must match the one read in onCreate. Arguments survive fragment recreation,
        // unlike a constructor parameter, and without them the URL stays null.
        args.putString("url", imageUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    /**
     * Populate image using a url from extras, use the convenience factory
     * method {@link ImageDetailFragment#newInstance(String)} to create this
     * fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        photoView = v.findViewById(R.id.maxphoto_image);
        // The attacher is created before the listener is set, because the tap listener is
        // registered on the attacher, not on the view.
        photoAttacher = new PhotoViewAttacher(photoView);

        // 设置点击屏幕直接关闭
        photoAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // This finishes the whole host activity, not just this fragment, so whatever
                // activity shows the image closes.
                getActivity().finish();
            }

            public void onOutsidePhotoTap() {
            }
        });
        loadingBar = v.findViewById(R.id.maxphoto_loading);

        // 加载图片
        Glide.with(getContext()).load(imageUrl).into(photoView);
        photoAttacher.update();
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
