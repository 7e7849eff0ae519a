/*
 * First step of a utility bill payment. onCreate shows the title that start() passes in, makes the
 * right title-bar button a city label with a default city, configures the location client with
 * LivingPayLocationListener, and wires the barcode row, the check row and the next button to
 * listener classes. onActivityResult writes a scanned code into the barcode field or a chosen city
 * into the city button, and onDestroy releases the location client. cityButton, checkIcon and
 * checked are package-private, so those listener classes can change them.
 */
package com.zaldetec.very.wallet.notuse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

public class LivingPayStep1Activity extends BaseActivity {

	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_living_pay_step1);

        payToLayout = (LinearLayout)findViewById(R.id.living_pay_step1_linear_payto);
        payToText = (TextView)findViewById(R.id.living_pay_step1_payto);

        barcodeLayout = (LinearLayout)findViewById(R.id.living_pay_step1_linear_barcode);
        barcodeText = (TextView)findViewById(R.id.living_pay_step1_barcode);

        residentLayout = (LinearLayout)findViewById(R.id.living_pay_step1_linear_resident_number);
        residentText = (TextView)findViewById(R.id.living_pay_step1_resident_number);

        checkLayout = (LinearLayout)findViewById(R.id.living_pay_step1_linear_check);
        checkIcon = (ImageView)findViewById(R.id.living_pay_step1_check);
        
        cityButton = getRightButton();
        nextButton = (Button)findViewById(R.id.living_pay_step1_next_button);
        
        //从Intent中获得缴费种类
  		Intent thisIntent = currentActivity.getIntent();
  		if (null != thisIntent){
  			//接受传入的参数，设置标题
  			String title = thisIntent.getStringExtra("title");
  			setTitleText(title);
  		}

        //设置城市按钮为默认城市
        clearRightButtonBackground();
        cityButton.setText("上海");
        cityButton.setTextSize(16);
        
        //取得GPS坐标
        amapLocationManager = com.amap.api.location.f.a(this);
        //设置地位参数
        amapLocationManager.a(
                "lbs",
                -1,
                new LivingPayLocationListener(this)
                );
        amapLocationManager.a();

        barcodeLayout.setOnClickListener(new OpenScannerClickListener(this));
        checkLayout.setOnClickListener(new CheckboxToggleClickListener(this));
        nextButton.setOnClickListener(new NextStepClickListener(this));
	}

	public static void start(Context context, String title){
        Intent intent = new Intent(context, LivingPayStep1Activity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client lets go of LivingPayLocationListener, which holds this screen.
        amapLocationManager.b();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are matched on request code first. Code 100 needs RESULT_OK and a "result"
        // extra. Code 200 needs result code 9999 and a "city" extra. Any other code, or a null
        // data intent, leaves the screen unchanged.
        if(requestCode == 100){
            if(data != null){
                if(resultCode == RESULT_OK){
                    String codeContent = data.getStringExtra("result");
                    barcodeText.setText(codeContent);
                }
            }
        }else if(requestCode == 200){
        	//选择城市后的返回
            if(data != null){
                if(resultCode == 9999){
                    String cityInfo = data.getStringExtra("city");
                    cityButton.setText(cityInfo);
                }
            }
        }
    }
    
    private LinearLayout payToLayout;
    private TextView payToText;

    private LinearLayout barcodeLayout;
    private TextView barcodeText;

    private LinearLayout residentLayout;
    private TextView residentText;
    
    private LinearLayout checkLayout;
    ImageView checkIcon;
    /**
     * Starts false each time the screen is created. Nothing here saves it across recreation.
     */
    boolean checked = false;
    
    Button cityButton;
    private Button nextButton;
    
    private com.amap.api.location.f amapLocationManager;
    LocationConfirmPopup locationHelper;
}
