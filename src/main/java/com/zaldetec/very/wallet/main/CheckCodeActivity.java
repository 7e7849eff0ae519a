/*
 * Builds the user's payment-code screen. The avatar and a masked real name come from PennyPrefs.
 * The QR payload is "type=1&" followed by a signed query of the stored uuid and the current time.
 * showQrCode encodes that payload with ZXing, copies the module matrix into an ARGB pixel array,
 * and swaps in logo pixels for a centre square. It then sets the result on scanView.
 */
package com.zaldetec.very.wallet.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.ScreenUtil;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.zaldetec.very.wallet.view.CircularImage;

import java.util.HashMap;
import java.util.Hashtable;

public class CheckCodeActivity extends BaseActivity {
    protected DisplayImageOptions displayOptions;
    ImageView scanView;
    CircularImage userLogoView;
    TextView userNameView;

    public static void start(Context paramContext) {
        paramContext.startActivity(new Intent(paramContext, CheckCodeActivity.class));
    }

    private void showQrCode(String qrCodenNumStr, Bitmap qrCodeIcon)
            throws WriterException {

        // The requested size is four fifths of the first value from ScreenUtil.getScreenSize, so
        // 1080 gives 864. The height equals the width, which keeps the code square.
        int width = ScreenUtil.getScreenSize(currentActivity)[0] * 4 / 5;
        int height = width;
        int insize = qrCodeIcon.getWidth() / 2; //Logo的大小区块为中心点四边各减的尺寸
        Bitmap logoQRcode = null;
        try {
            // A null or empty payload skips encoding, and scanView keeps its previous image.
            if (qrCodenNumStr != null && !"".equals(qrCodenNumStr) && qrCodenNumStr.length() > 0) {
                //生成二维码
                Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();

                // Level H is the highest QR error-correction level. It lets the code still scan
                // with part of its modules covered, as the centre logo covers them here.
                hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); //设置字符编码
                BitMatrix matrix = new MultiFormatWriter().encode(qrCodenNumStr, BarcodeFormat.QR_CODE, width, width, hst);

                // The loop uses the matrix's real dimensions, because they may differ from the
                // requested size.
                width = matrix.getWidth();
                height = matrix.getHeight();
                //二维矩阵转为一维像素数组,也就是一直横着排了
                int halfW = width / 2;
                int halfH = height / 2;
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        // With an 864-pixel matrix and a 100-pixel-wide logo, halfW is 432 and
                        // insize is 50. Columns 383 to 481 then take logo columns 1 to 99, because
                        // the bounds are strict.
                        if (x > halfW - insize && x < halfW + insize && y > halfH - insize && y < halfH + insize) {//该位置用于存放图标
                            pixels[y * width + x] = qrCodeIcon.getPixel(x - halfW + insize, y - halfH + insize);
                        } else {
                            if (matrix.get(x, y)) {//true代表黑色区块，false为白色区块
                                pixels[y * width + x] = 0xff000000;//此处可以修改二维码颜色
                            } else {
                                pixels[y * width + x] = 0xffffffff;//此处可以修改为自己喜欢的颜色
                            }
                        }
                    }
                }
                // setPixels reads the array row by row with a stride of width, which matches the y
                // * width + x layout filled above.
                logoQRcode = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                logoQRcode.setPixels(pixels, 0, width, 0, 0, width, height);
                scanView.setImageBitmap(logoQRcode);
            }

        } catch (WriterException e) {
            // An encoding failure is only logged, and no QR image is set.
            e.printStackTrace();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.checkcode_layout);
        this.displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.person_logo)
                .showImageOnFail(R.drawable.person_logo)
                .showImageOnLoading(R.drawable.person_logo)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(500))
                .displayer(new RoundedBitmapDisplayer(5)).build();
        this.scanView = ((ImageView) findViewById(R.id.scan));
        this.userLogoView = ((CircularImage) findViewById(R.id.user_logo));
        this.userNameView = ((TextView) findViewById(R.id.user_name));
        setTitleText("\u4ed8\u6b3e\u7801");
        hideRightButton();
        String imageStr = PennyPrefs.getString(currentActivity, "user_img", "");
        // When no image URL is stored, the bundled avatar is shown without starting a load.
        if (imageStr.equals(""))
            this.userLogoView.setImageResource(R.drawable.person_logo);
        else {
            this.imageLoader.displayImage(imageStr, this.userLogoView, this.displayOptions);
        }
        String realNameStr = PennyPrefs.getString(currentActivity, "user_realname", "");
        if (!TextUtils.isEmpty(realNameStr)) {
            // The first character of the real name is replaced by "*". For example, a
            // three-character name shows as "*" plus its last two characters.
            this.userNameView.setText("*" + realNameStr.substring(1));
        } else {
            this.userNameView.setText("\u7528\u6237\u672a\u8bbe\u7f6e\u771f\u5b9e\u59d3\u540d\uff01");
        }
        String uuidStr = PennyPrefs.getString(currentActivity, "user_uuid", "");
        String str1 = "uuid=" + uuidStr;
        HashMap params = new HashMap<String, String>();
        params.put("uuid", uuidStr);
        // Including the millisecond time makes the payload, and so the QR code, change with each
        // opening of the screen.
        params.put("time", System.currentTimeMillis() + "");
        String signedQuery = SignedQueryBuilder.buildSignedQuery(params);
        String paramStr = "type=1" + "&" + signedQuery;
        // This logo supplies the centre pixels, and its width sets the size of the square that
        // replaces QR modules.
        Bitmap logo = BitmapFactory.decodeResource(currentActivity.getResources(), R.drawable.app_logo_qrcode);
        try {
            showQrCode(paramStr, logo);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
