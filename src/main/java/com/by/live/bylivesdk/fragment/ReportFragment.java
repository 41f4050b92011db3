/*
 * Shows a bottom dialog where a viewer reports a live stream with free text, reasons from nine
 * fixed toggle buttons and a server-supplied list, and an optional photo. onCreateView wires the
 * views and fills the reason grid through LiveHostService.getJubaoList. The submit button checks
 * the input before jubao posts everything with the "streamid" argument. Fixed-button picks
 * accumulate in selectHashMapStr, a grid pick sits in selectHashMap, and an attached photo ends up
 * as a data-URI string in userLogoBase64. The photo comes from the gallery or the camera chosen in
 * an ActionSheet and returns in onActivityResult. There it is shrunk in stages: a subsampled
 * decode, JPEG quality compression, then a 200-pixel square thumbnail.
 */
package com.by.live.bylivesdk.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.haitangyoupinLive.adapter.JuBaoAdapter;
import com.by.live.bylivesdk.service.LiveHostService;
import com.by.yuquan.base.ImageThumbnail;
import com.by.yuquan.base.PermissionUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.guoqi.actionsheet.ActionSheet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class ReportFragment extends DialogFragment implements View.OnClickListener,ActionSheet.OnActionSheetSelected{
    private static final String TAG = "HostGoodsFragment";
    private EditText et_invitation_code;
    private TextView report_content_txt_num;
    private ImageView add_ima;
    private Handler handler;    // Handler对象
    /**
     * Base64 data-URI of the attached thumbnail, set in onActivityResult and passed unchanged to
     * postJuBao; it keeps its initial value when no photo is attached.
     */
    private String userLogoBase64="";
    /**
     * Target file of the camera capture, Pictures/temp.jpg; mImageUri is the Uri handed to the
     * camera for it, a file Uri below Android N and a FileProvider content Uri from N on.
     */
    private File mFile;
    private Uri mImageUri;
    /**
     * Both permissions are requested together whenever either one is missing, for the gallery and
     * the camera alike.
     */
    private String[] PERMISSIONS_STORAGE = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"};
    /**
     * Request codes: 50 tags the permission request, 20 the gallery pick and 10 the camera
     * capture; onActivityResult tells the two image results apart by 20 and 10.
     */
    public final int REQUEST_PERMISSION_STORAGE = 50;
    public final int REQUEST_SELECT_CODE = 20;
    public final int REQUEST_TAKE_CODE = 10;
    private RecyclerView jubao_recycler_view;
    private JuBaoAdapter juBaoAdapter;
    private TextView tv_report_submit;
    /**
     * Reasons from the nine fixed buttons, newest first, each followed by a comma; empty while
     * none is selected.
     */
    private  String  selectHashMapStr="";
    /**
     * Item map of the grid reason tapped last, holding one index-to-reason entry; null until a
     * grid item is tapped, and this class never clears it afterwards.
     */
    private HashMap selectHashMap;

    /**
     * 初始化消息处理对象
     */
    private void initHandler() throws Exception {

        // Built with no Looper argument, so it binds to the thread running onCreate; the callback
        // returns false, which leaves any message to the Handler's own handleMessage.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置样式和屏幕宽度
        setStyle(STYLE_NO_TITLE, R.style.room_setting_dlg);
        // Exceptions from initHandler are dropped, so the dialog still opens if it fails.
        try {
            initHandler();
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {

        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Anchors the sheet to the bottom edge; the size set below replaces the MATCH_PARENT width
        // with the measured screen width.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        final WindowManager m = getActivity().getWindowManager();
        final DisplayMetrics metrics = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(metrics);
        final int screenWidth = metrics.widthPixels;
        final int screenHeight = metrics.heightPixels;
        if (getDialog() != null) {
            // Integer math on the pixel height: a height of 1920 gives 1280, and 2340 gives 1560.
            window.setLayout(screenWidth, screenHeight * 2 / 3);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // The nine report_group views feed setGroupBtnState, which acts only on Button instances;
        // add_ima opens the image source sheet.
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        tv_report_submit = view.findViewById(R.id.tv_report_submit);
        report_content_txt_num = view.findViewById(R.id.report_content_txt_num);
        et_invitation_code = view.findViewById(R.id.et_invitation_code);
        add_ima = view.findViewById(R.id.add_ima);
        jubao_recycler_view = view.findViewById(R.id.recycler_view);
        view.findViewById(R.id.report_group_1).setOnClickListener(this);
        view.findViewById(R.id.report_group_2).setOnClickListener(this);
        view.findViewById(R.id.report_group_3).setOnClickListener(this);
        view.findViewById(R.id.report_group_4).setOnClickListener(this);
        view.findViewById(R.id.report_group_5).setOnClickListener(this);
        view.findViewById(R.id.report_group_6).setOnClickListener(this);
        view.findViewById(R.id.report_group_7).setOnClickListener(this);
        view.findViewById(R.id.report_group_8).setOnClickListener(this);
        view.findViewById(R.id.report_group_9).setOnClickListener(this);
        view.findViewById(R.id.add_ima).setOnClickListener(this);
        // initJuBaoAdapter must run before getJubaoData, because the load callback writes into
        // juBaoAdapter.
        initListener();
        initJuBaoAdapter();
        getJubaoData();
        return view;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void getJubaoData() {
        // Requests the server's reason list; on failure the grid stays empty and only the fixed
        // buttons remain.
        LiveHostService.getInstance(getContext()).getJubaoList(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap success) {
                // The reply can arrive after the dialog has left its activity, and nothing is
                // drawn then.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Expects data.list to be a map; its values become the grid items in the
                        // map's iteration order, e.g. values "A","B" turn into [{0:"A"},{1:"B"}].
                        LinkedHashMap dataMap = (LinkedHashMap) success.get("data");

                        HashMap reasonMap = (HashMap) dataMap.get("list");
                        ArrayList reasonItems = new ArrayList();
                        // JuBaoAdapter reads each reason under its own position.
                        for (Object reason : reasonMap.values()) {
                            HashMap item = new HashMap();
                            item.put(reasonItems.size(), reason);
                            reasonItems.add(item);
                        }
                        juBaoAdapter.setNewData(reasonItems);

                    }
                });
            }

            @Override
            public void fail(HashMap fail) {
            }
        });
    }

    private void initListener() {
        et_invitation_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s!=null){
                    // Shows the current length against 200, e.g. 37 characters give "37/200"; this
                    // watcher does not shorten the text.
                    report_content_txt_num.setText((s.length())+"/200");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_report_submit.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                    // Whitespace-only text counts as empty because of trim().
                    if(TextUtils.isEmpty(et_invitation_code.getText().toString().trim())){
                        Toast.makeText(getActivity(),"请输入举报原因",Toast.LENGTH_SHORT).show();
                        return;
                    }
                // Either source of reasons is enough: a fixed button still selected, or any grid
                // pick made earlier.
                if(TextUtils.isEmpty(selectHashMapStr) && selectHashMap == null){
                    Toast.makeText(getActivity(),"请选择举报理由",Toast.LENGTH_SHORT).show();
                    return;
                }
                    jubao();

            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void jubao() {

        Bundle arguments = getArguments();
        // Reads the stream id that the caller put in the arguments Bundle under "streamid".
        String streamid = arguments.getString("streamid");
        String content = et_invitation_code.getText().toString().trim();
        // A reason picked from the server's list goes first, in the fixed buttons' "reason," form.
        String reasons = selectHashMap == null ? selectHashMapStr : selectHashMap.values().iterator().next() + "," + selectHashMapStr;
        // For a grid pick {2:"X"} and buttons giving "B,A," the reasons sent are "X,B,A,", and a
        // grid pick alone sends "X,". The content sent is the trimmed text, and the image sent is
        // the last thumbnail attached.
        LiveHostService.getInstance(getContext()).postJuBao(reasons, streamid, content, userLogoBase64, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap success) {
                // The service callback is posted to the UI thread before the Toast is shown and
                // the dialog is dismissed; a dialog already closed has nothing left to do.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(),"举报成功",Toast.LENGTH_SHORT).show();
                        dismissAllowingStateLoss();
                    }
                });
            }

            @Override
            public void fail(HashMap fail) {
                // The failure is logged and the server's "msg" is toasted on the UI thread;
                // String.valueOf shows "null" when the reply has no message. The dialog stays
                // open, so the user can submit again.
                Log.e("aa==","fafafa");
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> Toast.makeText(activity, String.valueOf(fail.get("msg")), Toast.LENGTH_SHORT).show());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        if(v.getId()==R.id.add_ima){
            // PermissionUtils.checkPermission runs before the sheet appears; the sheet reports the
            // chosen option back through onClick(int), because this fragment is passed as its
            // listener.
            PermissionUtils.checkPermission(getActivity());
            ActionSheet.showSheet(getActivity(), this, null);
        }else if(v.getId()==R.id.report_group_1){

            // Every fixed reason button toggles through the same handler.
            setGroupBtnState(v);

        }else if(v.getId()==R.id.report_group_2){
            setGroupBtnState(v);
        }else if(v.getId()==R.id.report_group_3){
            setGroupBtnState(v);
        }else if(v.getId()==R.id.report_group_4){
            setGroupBtnState(v);

        }else if(v.getId()==R.id.report_group_5){
            setGroupBtnState(v);

        }else if(v.getId()==R.id.report_group_6){
            setGroupBtnState(v);

        }else if(v.getId()==R.id.report_group_7){
            setGroupBtnState(v);

        }else if(v.getId()==R.id.report_group_8){
            setGroupBtnState(v);

        }else if(v.getId()==R.id.report_group_9){
            setGroupBtnState(v);
        }
    }

    private void setGroupBtnState(View view) {
        // Views that are not Buttons are ignored. The tag holds the state: "0" selects the button,
        // while any other value, including no tag, takes the deselect branch and sets the tag back
        // to "0".
        if(view instanceof Button){

            if("0".equals(String.valueOf(view.getTag()))){
                Button btn = (Button) view;
                btn.setTextColor(Color.parseColor("#FFFFFF"));
                btn.setBackgroundResource(R.drawable.report_selected);
                view.setTag("1");
                // Each selection is prepended with a trailing comma. Selecting A and then B gives
                // "B,A,". The submit check needs this string non-empty or a server reason picked.
                selectHashMapStr = btn.getText().toString()+","+selectHashMapStr;

            }else {
                Button   btn = (Button) view;
                btn.setTextColor(Color.parseColor("#999999"));
                btn.setBackgroundResource(R.drawable.report_unselected);
                view.setTag("0");
                // 取消选择时移除对应理由
                selectHashMapStr = selectHashMapStr.replace(btn.getText().toString()+",", "");
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored, which keeps the previous thumbnail and
        // userLogoBase64.
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (requestCode == REQUEST_TAKE_CODE) {
                    // Camera result: mImageUri, set in takePic, points at the file the camera
                    // wrote.
                    Bitmap bitmapFormUri = getBitmapFormUri(mImageUri);
                    ImageThumbnail imageThumbnail = new ImageThumbnail();
                    // The rotation is read from the fixed Pictures/temp.jpg path that takePic
                    // writes to, which is the file behind mImageUri.
                    File picture = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    String path = picture.getPath()+"/temp.jpg";
                    int degree = imageThumbnail.readPictureDegree(path);
                    bitmapFormUri= imageThumbnail.rotaingImageView(degree,bitmapFormUri);

                    // reckonThumbnail gives a divisor for the 200x200 target, and both sides are
                    // divided by it before PicZoom; the zoomed bitmap then goes to
                    // centerSquareScaleBitmap with size 200. A zero divisor would throw
                    // ArithmeticException, which the catch below handles.
                    int reckonThumbnail = imageThumbnail.reckonThumbnail(bitmapFormUri.getWidth(), bitmapFormUri.getHeight(), 200, 200);
                    Bitmap thumbnail = imageThumbnail.PicZoom(bitmapFormUri, bitmapFormUri.getWidth() / reckonThumbnail, bitmapFormUri.getHeight() / reckonThumbnail);
                    thumbnail = imageThumbnail.centerSquareScaleBitmap(thumbnail, 200);
                    // getFile writes the thumbnail to a file, fileToBase64 encodes that file, and
                    // the data-URI prefix is added in front of the result.
                    File  file = imageThumbnail.getFile(thumbnail);
                    userLogoBase64 = "data:image/png;base64,"+fileToBase64(file);
                    // Glide shows the in-memory thumbnail with 3dp corners, not the encoded file.
                    RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(getContext()).dip2px(3)))
                            .override(200, 200);
                    Glide.with(this)
                            .load(thumbnail)
                            .apply(requestOptions)
                            .into(add_ima);

                } else if (requestCode == REQUEST_SELECT_CODE) {

                    // Gallery result: a null Intent ends handling with nothing changed.
                    if(data == null)
                        return;
                    Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // The file path is looked up in MediaStore's DATA column only to read the
                    // rotation, while the bitmap itself is decoded from the Uri. The cursor is
                    // closed in finally even when reading the column fails.
                    Cursor actualimagecursor = getContext().getContentResolver().query(uri, proj, null, null, null);
                    String img_Path;
                    try {
                        actualimagecursor.moveToFirst();
                        int actual_image_column_index = actualimagecursor.getColumnIndex(proj[0]);
                        img_Path = actualimagecursor.getString(actual_image_column_index);
                    } finally {
                        actualimagecursor.close();
                    }
                    Bitmap bitmapFormUri = getBitmapFormUri(uri);
                    ImageThumbnail imageThumbnail = new ImageThumbnail();


                    // These are the same shrink-and-encode steps as the camera branch, with the
                    // rotation taken from the queried path.
                    int degree = imageThumbnail.readPictureDegree(img_Path);
                    bitmapFormUri= imageThumbnail.rotaingImageView(degree,bitmapFormUri);
                    int reckonThumbnail = imageThumbnail.reckonThumbnail(bitmapFormUri.getWidth(), bitmapFormUri.getHeight(), 200, 200);
                    Bitmap thumbnail = imageThumbnail.PicZoom(bitmapFormUri, bitmapFormUri.getWidth() / reckonThumbnail, bitmapFormUri.getHeight() / reckonThumbnail);
                    thumbnail = imageThumbnail.centerSquareScaleBitmap(thumbnail, 200);
                    File  file = imageThumbnail.getFile(thumbnail);
                    userLogoBase64 = "data:image/png;base64,"+fileToBase64(file);

                    RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(getContext()).dip2px(3)))
                            .override(200, 200);

                    Glide.with(this)
                            .load(thumbnail)
                            .apply(requestOptions)
                            .into(add_ima);
                }
            } catch (Exception exception) {
                // Any failure above ends here with one toast, including a null bitmap from
                // getBitmapFormUri, a null cursor or a missing column.
                Toast.makeText(getActivity(),"图片读取失败",Toast.LENGTH_SHORT).show();
            }
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    public Bitmap getBitmapFormUri(Uri uri) throws FileNotFoundException, IOException {
        // Two decodes are made: the first reads only the bounds and consumes the stream, so the
        // stream is closed and opened again for the real decode.
        InputStream input = getContext().getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.RGB_565;//optional
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        // Bounds of -1 mean the stream could not be decoded. The null return then makes the
        // caller's getWidth throw, and onActivityResult's catch shows 图片读取失败.
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;
        //图片分辨率以480x800为标准
        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // Only the longer side is checked against its limit: a landscape image wider than 480 is
        // divided by its width, and a portrait image taller than 800 by its height. For example,
        // 2000x1000 gives 4 (2000/480 = 4.16) and 1000x3000 gives 3. Square images keep 1, because
        // neither branch matches.
        if (originalWidth > originalHeight && originalWidth > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (originalHeight / hh);
        }
        if (be <= 0)
            be = 1;
        //比例压缩
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = be;//设置缩放比例
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;//optional
        input = getContext().getContentResolver().openInputStream(uri);
        // The subsampled bitmap goes on to compressImage; if this decode returns null,
        // compressImage throws, and onActivityResult shows its failure toast.
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();

        return compressImage(bitmap);//再进行质量压缩
    }

    /**
     * 质量压缩
     * @param bitmap
     * @return
     */
    public Bitmap compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int quality = 100;
        // Because of integer division, the loop runs only while the JPEG is at least 101 KB
        // (103424 bytes). The first pass encodes at 100 again, since quality drops after each
        // encode. Later passes use 90, 80 and so on down to 10; after that quality reaches 0 and
        // the loop stops, even if the data is still over the limit.
        while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//这里压缩quality%，把压缩后的数据存放到baos中
            quality -= 10;//每次都减少10
            if (quality <= 0) {
                break;
            }
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        // The JPEG bytes are decoded back into a Bitmap, so the 100 KB cap limits the encoded
        // data, not the memory used by the returned bitmap.
        return BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
    }

    /**
     * 将文件转成base64 字符串
     * @param file
     * @return
     */
    public static String fileToBase64(File file) {
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // Sizes the buffer from available() and reads once; Base64.DEFAULT inserts line breaks
            // into the output. Null is returned if the file cannot be opened or read.
            byte[] bytes = new byte[in.available()];
            int length = in.read(bytes);
            base64 = Base64.encodeToString(bytes, 0, length, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally
        {
            try
            {
                if(in != null)
                {
                    in.close();
                }
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return base64;
    }
    @Override
    public void onClick(int whichButton) {
        // Option codes from the ActionSheet: 100 opens the gallery and 200 the camera, while any
        // other value does nothing. Exceptions from either branch are discarded.
        switch (whichButton) {
            case 100:
                try {
                    // When a permission is missing, this call only requests it. The picker or
                    // camera is not started until the user chooses again.
                    if (ActivityCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED ||
                            ActivityCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_PERMISSION_STORAGE);
                    }else
                        choosePic();
                }
                catch (Exception ex) {
                }
                break;

            case 200:
                try {

                    if (ActivityCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED ||
                            ActivityCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_PERMISSION_STORAGE);
                    }
                    else{
                        takePic();
                    }
                }
                catch (Exception ex) {
                }
                break;
        }
    }
    public void choosePic(){
        // The picked image returns to onActivityResult as a content Uri under REQUEST_SELECT_CODE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_SELECT_CODE);
    }
    public void takePic(){
        try{
            if (Environment.getExternalStorageState()
                    .equals(Environment.MEDIA_MOUNTED)) {//判断设备是否有sd卡
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File picture = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The file is the same every time, so each capture replaces the previous one.
                mFile = new File(picture,"temp.jpg");
                mImageUri = Uri.fromFile(mFile);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    mImageUri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName()+".fileProvider", mFile);//通过FileProvider创建一个content类型的Uri
                }

                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);//设置拍照后图像输出到指定的Uri

                // Lets the camera app read and write the shared Uri.
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_TAKE_CODE);
            } else {
                Toast toast = Toast.makeText(getActivity(), "请确认已经插入SD卡", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private  void initJuBaoAdapter(){
        juBaoAdapter = new JuBaoAdapter();
        // Shows three reasons per row.
        jubao_recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        jubao_recycler_view.setAdapter(juBaoAdapter);
        juBaoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Stores the tapped item, e.g. {1:"B"}, whose single value jubao puts first in the
            // reasons; tapping another item replaces it, and no tap clears it.
            selectHashMap = juBaoAdapter.getData().get(position);
            juBaoAdapter.setSelectPos(position);
        });
    }
}
