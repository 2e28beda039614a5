/*
 * Reads the place list once into nested ordered maps and keeps three NumberPicker wheels in step
 * with it. Builder collects the colours, title, starting names and wrap flags, then the private
 * constructor lays out the views. It fills the province wheel first and cascades through
 * fillCities and fillDistricts. Turning the province wheel refills both lower wheels, and turning
 * the city wheel refills the districts, each starting at the first entry. show opens the dialog.
 * The listener, which may be set before or after show, hears onSelected from 确定 and onCancel from
 * every cancel path.
 */
package market.huashang.com.huashanghui.third;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import market.huashang.com.huashanghui.R;

/**
 * 省市区选择: a dialog at the bottom of the screen with a wheel for the province, the city and
 * (unless onlyShowProvinceAndCity) the district. The places come from res/raw/city_data.txt, one
 * line per city: province, city, then the city's districts, separated by spaces.
 * onSelected gets province, city, district ("" when hidden) and a zip code (the data has none: "").
 */
public class CityPicker {

    /**
     * onSelected receives its values as varargs. The confirm handler passes four strings, so
     * citySelected[0] to citySelected[3] are filled.
     */
    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private String title = "";
        private int backgroundPop = 0xA0000000;
        /**
         * Colours are kept as strings and parsed with Color.parseColor in the constructor. They
         * must be #RRGGBB, #AARRGGBB or a named colour, or building throws
         * IllegalArgumentException.
         */
        private String titleBackgroundColor = "#f0f0f0";
        private String titleTextColor = "#333333";
        private String confirmTextColor = "#333333";
        private String cancelTextColor = "#333333";
        private String province = "";
        private String city = "";
        private String district = "";
        private int textColor = Color.BLACK;
        /**
         * The wrap flags default to true, and fill applies them again after every refill.
         */
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private int itemPadding = 5;
        /**
         * When this is true, the district wheel is hidden and confirm reports an empty district,
         * although that wheel is still filled.
         */
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        /** Size of the wheels' text in sp (the wheels take it from Android 10 on). */
        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /** Colour over the screen behind the picker. */
        public Builder backgroundPop(int backgroundPop) {
            this.backgroundPop = backgroundPop;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder titleTextColor(String color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder confirmTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        /** Places selected when the picker opens; an unknown or empty name selects the first. */
        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        /** Colour of the wheels' text (the wheels take it from Android 10 on). */
        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        /** The platform wheel always shows three rows, so the count is not used. */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        /** Space in dp on each side of a wheel. */
        public Builder itemPadding(int padding) {
            this.itemPadding = padding;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            this.onlyShowProvinceAndCity = only;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }

    private final Builder mBuilder;
    /**
     * LinkedHashMap keeps the file's order, which becomes the order of every wheel.
     */
    private final Map<String, Map<String, String[]>> mData;
    private final Dialog mDialog;
    private final NumberPicker mProvincePicker;
    private final NumberPicker mCityPicker;
    private final NumberPicker mDistrictPicker;
    /**
     * This stays null until setOnCityItemClickListener is called, and both callbacks check it
     * before use.
     */
    private OnCityItemClickListener mListener;

    private CityPicker(Builder builder) {
        // mBuilder is assigned first because wheel reads its padding, text colour and text size.
        mBuilder = builder;
        Context context = builder.context;
        mData = loadData(context);

        TextView cancel = titleText(context, "取消", builder.cancelTextColor);
        TextView title = titleText(context, builder.title, builder.titleTextColor);
        TextView confirm = titleText(context, "确定", builder.confirmTextColor);
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(Color.parseColor(builder.titleBackgroundColor));
        titleBar.addView(cancel);
        // Zero width with weight 1 lets the title take all the space between 取消 and 确定.
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(confirm);

        mProvincePicker = wheel(context);
        mCityPicker = wheel(context);
        mDistrictPicker = wheel(context);
        LinearLayout wheels = new LinearLayout(context);
        wheels.addView(mProvincePicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mCityPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mDistrictPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mDistrictPicker.setVisibility(builder.onlyShowProvinceAndCity ? View.GONE : View.VISIBLE);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // A clickable panel consumes its own taps. Only taps on the dimmed area reach root's
        // listener and cancel the dialog.
        panel.setClickable(true);
        panel.addView(titleBar);
        panel.addView(wheels);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(builder.backgroundPop);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // The translucent theme without a title bar lets root cover the window, showing
        // backgroundPop behind the panel pinned to the bottom.
        mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        mDialog.setContentView(root);

        // The province wheel must be filled before fillCities, which looks up the selected
        // province. The builder's names choose the starting entries.
        fill(mProvincePicker, mData.keySet().toArray(new String[0]), builder.province, builder.provinceCyclic);
        fillCities(builder.city, builder.district);
        mProvincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Once the user turns a wheel, the builder's initial city and district no longer
                // apply, so the lower wheels restart at their first entry.
                fillCities("", "");
            }
        });
        mCityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts("");
            }
        });

        // A tap outside the panel, back or 取消 cancels; 确定 reports the selection.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mListener != null) mListener.onCancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike cancel, dismiss does not fire the OnCancelListener, so confirming reports
                // only onSelected.
                mDialog.dismiss();
                String district = mBuilder.onlyShowProvinceAndCity ? "" : selected(mDistrictPicker);
                if (mListener != null) {
                    mListener.onSelected(selected(mProvincePicker), selected(mCityPicker), district, "");
                }
            }
        });
    }

    public void show() {
        mDialog.show();
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Refills the city wheel for the selected province, choosing city if it is present, then
     * cascades. The order matters because fillDistricts reads the newly selected city.
     */
    private void fillCities(String city, String district) {
        Map<String, String[]> cities = mData.get(selected(mProvincePicker));
        fill(mCityPicker, cities.keySet().toArray(new String[0]), city, mBuilder.cityCyclic);
        fillDistricts(district);
    }

    private void fillDistricts(String district) {
        String[] districts = mData.get(selected(mProvincePicker)).get(selected(mCityPicker));
        // A city with no districts gets one empty entry. The wheel then keeps a range of 0..0, and
        // selected returns "".
        fill(mDistrictPicker, districts.length == 0 ? new String[]{""} : districts, district, mBuilder.districtCyclic);
    }

    private static void fill(NumberPicker picker, String[] values, String selected, boolean cyclic) {
        // Clearing the old labels first stops the wheel from indexing the previous array with the
        // new range, for example when 3 cities are replaced by 12.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // indexOf gives -1 for an unknown or empty name, and max turns that into 0. With values
        // [A, B] and selected C, the wheel shows A.
        picker.setValue(Math.max(0, Arrays.asList(values).indexOf(selected)));
        // setMaxValue resets the wrapping, so it is set after.
        picker.setWrapSelectorWheel(cyclic);
    }

    private static String selected(NumberPicker picker) {
        // Returns the label at the current index. fill sets labels that cover every index from 0
        // to max.
        return picker.getDisplayedValues()[picker.getValue()];
    }

    private NumberPicker wheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        // Blocking descendant focus keeps the wheel's inner text field from taking focus and
        // opening the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        int padding = dp(context, mBuilder.itemPadding);
        picker.setPadding(padding, 0, padding, 0);
        // NumberPicker has setTextColor and setTextSize only from API 29. setTextSize takes
        // pixels, so the sp value is converted first: 18 sp at a scaled density of 2 gives 36 px.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(mBuilder.textColor);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mBuilder.textSize,
                    context.getResources().getDisplayMetrics()));
        }
        return picker;
    }

    private static TextView titleText(Context context, String text, String color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        int padding = dp(context, 12);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private static int dp(Context context, int dp) {
        // Multiplies by the screen density and truncates: 5 dp at density 2.75 is 13.75, which
        // becomes 13 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /** province -> (city -> districts), in file order. */
    private static Map<String, Map<String, String[]>> loadData(Context context) {
        Map<String, Map<String, String[]>> data = new LinkedHashMap<>();
        // try-with-resources closes the reader. Naming UTF-8 lets the Chinese names decode
        // whatever the device default charset is.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.city_data), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Trimming and splitting on runs of whitespace turns "P C D1 D2" into four tokens.
                // A blank line becomes a single empty token, which the next check skips.
                String[] parts = line.trim().split("\\s+");
                if (parts.length < 2) continue;
                // A province seen again reuses its map, so one province's cities may be spread
                // over several lines.
                Map<String, String[]> cities = data.get(parts[0]);
                if (cities == null) {
                    cities = new LinkedHashMap<>();
                    data.put(parts[0], cities);
                }
                // The tokens after the city become its districts, so a line with only a province
                // and a city stores an empty array. A repeated city replaces its earlier
                // districts.
                cities.put(parts[1], Arrays.copyOfRange(parts, 2, parts.length));
            }
        } catch (IOException e) {
            // On a read error the stack trace is printed and whatever was read so far is returned.
            e.printStackTrace();
        }
        return data;
    }
}
