/*
 * Shows a waiting screen with an animated GIF and a timed progress bar while one or more photos
 * are sent, one at a time, to a recognition request picked by the current mode. Each photo may
 * first be turned upright and compressed, and each text result is gathered in order. setupViews
 * reads the extras and sets photoPath, which startGenerating then sends, so it must run before
 * loadData starts the chain. An error or an empty result shows a toast and closes the screen.
 * After the last photo's result it opens CommonResultActivity.
 */
package com.dalretec.sm.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.load
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.dalretec.sm.R
import com.dalretec.sm.databinding.LayoutGeneratePictureWaitingBinding
import com.belvovia.app_real.model.ApiCommonModel
import com.belvovia.common.ui.base.BaseActivity
import mode.ModeHolder
import scan.ScanType
import utils.ImageHelper
import utils.PhotoUtil
import utils.ToastUtil
import app.splash.RecognitionViewModel

class PhotoGeneratingActivity : BaseActivity() {
    /**
     * The first access to binding inflates the layout and sets it as the content view.
     */
    private val binding: LayoutGeneratePictureWaitingBinding by lazy {
        LayoutGeneratePictureWaitingBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private val viewModel:RecognitionViewModel by viewModels<RecognitionViewModel>()

    //作品样式
    private var styleCode=ScanType.ONE_CODE.code
    private var apiCommonModel: ApiCommonModel? = null
    private var isBackLens= false
    /**
     * 0 sends the photo as it is; any other value rotates and compresses it first, and
     * CameraActivity.ENTER_CAMERA also copies it to the album.
     */
    private var enterType=0
    //图片地址数组
    private var morePhotoFileArray= arrayListOf<String>()
    //请求图片的下标
    private var requestPhotoIndex=0
    //当前请求的图片地址
    private var photoPath=""
    //识别结果的文字数组
    private var resultTexts= arrayListOf<String>()
    //进度百分比
    private var progress = 0

    /**
     * Set only in startCountDown, so onDestroy checks that it is initialized before cancelling it.
     */
    private lateinit var countDownTimer: CountDownTimer
    override fun loadData() {
        // Runs the first photo's preparation and request on a new thread rather than the main
        // thread.
        Thread(Runnable { startGenerating() }).start()
    }

    override fun setupViews() {
        styleCode=ModeHolder.getMode()
        apiCommonModel=intent.getSerializableExtra("apiCommonModel") as ApiCommonModel
        isBackLens = intent.getBooleanExtra("isBackLens", false)
        enterType = intent.getIntExtra("enterType", 0)

        // The list must be non-null and non-empty, because index 0 is read at once.
        morePhotoFileArray=  apiCommonModel!!.morePhotoFileArray!!
        photoPath=morePhotoFileArray[requestPhotoIndex]
        //使用支持GIF的解码器加载等待动画
        val loadingView = binding.ivLoading
        val imageLoader = ImageLoader.Builder(loadingView.context)
            .components {
                // On Android P and up the ImageDecoder-based decoder animates the GIF; below that
                // Coil's GifDecoder does.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
        loadingView.load(R.drawable.generate_loading, imageLoader)
        ImageHelper.photoCache.clear()
        startCountDown()
        observeViewModel()

    }

    private fun observeViewModel() {
        // Any error cancels the whole run, even when earlier photos have already succeeded.
        viewModel.errorLiveData.observe(this){
            ToastUtil.showToast("生成失败")
            cancelCountDown()
            finish()
        }
        viewModel.universalLiveData.observe(this){
            // Only the first recognition entry is shown; an empty result list shows the failure.
            val universalResult=it.result.firstOrNull()
            showResultFromActivity(universalResult?.baike_info?.description)
        }
        viewModel.resultLiveData.observe(this){
            showResultFromActivity(it)
        }

    }


    /**
     * Only the first photo goes through here; later photos are handled by processNextPhoto.
     */
    private fun startGenerating() {
        if (enterType== 0) {
            requestGenerate()
        } else {
                    processPhotoFile(photoPath) {
                        requestGenerate()
                    }
        }
    }

    private fun processPhotoFile(path: String, callback: () -> Unit) {
        photoPath = rotatePhoto(path)
        // An empty path ends the screen without calling callback, so no request is sent for that
        // photo.
        if (photoPath.isEmpty()) finish()
        else {
            // Only a photo taken with the camera is also copied to the album.
            if (enterType== CameraActivity.ENTER_CAMERA) {
                PhotoUtil.saveToAlbum(this@PhotoGeneratingActivity, photoPath) {
                }
            }
            callback()
        }
    }

    //按图片的旋转角度转正后再压缩，返回压缩后的地址
    private fun rotatePhoto(path: String): String {
        // Stays empty if neither branch assigns a path, so callers treat "" as failure.
        var filePath = ""
        val degree = ImageUtils.getRotateDegree(path)
        // With a positive EXIF rotation the upright bitmap is compressed, and that file is passed
        // through compressPhoto too; otherwise the original goes straight to compressPhoto.
        if (degree > 0) {
            val bitmap = ImageUtils.rotate(BitmapFactory.decodeFile(path), degree, 0f, 0f)
            PhotoUtil.compress(bitmap, {
                filePath = compressPhoto(it)
            },{
                ToastUtil.showToast(it)
            })
        } else {
            filePath = compressPhoto(path)
        }
        return filePath
    }

    private fun requestGenerate(){
               // A styleCode matching none of these four sends nothing, so no observer fires for
               // this photo.
               when (styleCode) {
                    //万物识别
                    ScanType.FIVE_CODE.code -> viewModel.requestUniversalData(photoPath)
                    //文字识别
                    ScanType.FOUR_CODE.code -> {
                        viewModel.requestTextData(photoPath)
                    }
                    //车型识别
                    ScanType.NINE_CODE.code -> viewModel.requestCarData(photoPath)
                    //手写擦除
                    ScanType.EIGHT_CODE.code -> viewModel.requestHandwritingData(photoPath)
                }
    }

    private fun updateProgress(step : Int){
        // Adds step and caps only when step itself is 100 or more; e.g. progress 40 with step 1
        // gives 41, and step 100 gives 100 whatever progress was.
        progress=if (step < 100) progress + step else 100
        binding.progressBar.progress = progress
        val spannable = SpannableString(resources.getString(R.string.generating_progress) + "$progress%")

        // Colours the digits between the character after "片" and the "%"; if the string has no
        // "片", indexOf gives -1 and the span starts at 0.
        val startIndex = spannable.indexOf("片") + 1
        val endIndex = spannable.indexOf("%")
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_FF333F4E)
                ds.isUnderlineText = false
            }

            // Nothing happens on a tap; the span is used only for its colour and for having no
            // underline.
            override fun onClick(widget: View) {}
        }
        spannable.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight keeps a tap on the span from showing a colour.
        binding.titleText.highlightColor = Color.TRANSPARENT
        binding.titleText.text = spannable
    }




    private fun startCountDown(){
         // Ticks every 50 ms for 5000 ms, about 100 steps of 1, so the bar nears 100% after
         // roughly five seconds unless a result arrives earlier.
         countDownTimer = object : CountDownTimer(5000, 50) {
            override fun onTick(millisUntilFinished: Long) {
                updateProgress(1)
            }
            override fun onFinish() {
                // A step of 0 leaves progress unchanged and only redraws the text.
                updateProgress(0)
            }
        }
        countDownTimer.start()
    }

    private fun cancelCountDown(){
        countDownTimer.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::countDownTimer.isInitialized) cancelCountDown()
    }

    private fun showResultFromActivity (result: String?) {
        // After the first result the timer is stopped and the bar stays at 100 for the remaining
        // photos.
        cancelCountDown()
        updateProgress(100)
        if (result.isNullOrEmpty()) {
            ToastUtil.showToast("生成失败")
            finish()
        } else {
            processNextPhoto(result) {
                // This opens only after the last photo, with the last photoPath and the text of
                // every photo; the handwriting mode answers a picture, so it shows the last one.
                CommonResultActivity.start(photoPath, if (styleCode == ScanType.EIGHT_CODE.code) result else resultTexts.joinToString("\n"))
               finish()
            }
        }
    }

    private fun processNextPhoto(result: String, callback: () -> Unit) {
        // Every result is stored before the index check, so resultTexts keeps the photos' order.
        resultTexts.add(result)
        //走完
        if (requestPhotoIndex == morePhotoFileArray.size-1) {
            callback()
        } else {
            val nextPhotoPath: String = morePhotoFileArray[++requestPhotoIndex]
            processPhotoFile(nextPhotoPath) {
                requestGenerate()
            }
        }
    }

    //后置镜头或大图时重新处理并压缩，失败时返回空串
    private fun compressPhoto(path: String): String {
        var filePath = path
        var bitmap: Bitmap?
        val isLarge = ImageHelper.isLargeFile(path)
        // A front-lens photo that is not large is returned unchanged, with no new file.
        if (!isBackLens && !isLarge) return filePath
        // A back-lens photo is read upright and scaled only when large; a large front-lens photo
        // is just loaded.
        bitmap = if (isBackLens) {
            val bm = PhotoUtil.readRotated(this@PhotoGeneratingActivity, path, true)
            if (isLarge) bm?.let { ImageHelper.scale(it) } else bm
        } else {
            ImageHelper.load(path)
        }
        if (bitmap == null) {
            ToastUtil.showToast("生成出错")
            filePath = ""
        }
        bitmap?.let {
            // On success filePath becomes the compressed file; on failure it becomes "".
            PhotoUtil.compress(it, {
                filePath = it
            }, {
                ToastUtil.showToast(it)
                filePath=""
            })
        }
        return filePath
    }

    companion object {
        /**
         * A null isBackLens is sent as false; the extra keys must match those read in setupViews.
         */
        fun start(apiCommonModel: ApiCommonModel, enterType: Int, isBackLens: Boolean?) {
            val intent = Intent(Utils.getApp(), PhotoGeneratingActivity::class.java)
            intent.putExtra("apiCommonModel", apiCommonModel)
            intent.putExtra("enterType", enterType)
            intent.putExtra("isBackLens", isBackLens == true)
            ActivityUtils.startActivity(intent)
        }
    }

}
