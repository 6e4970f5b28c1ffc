/*
 * Runs a waiting screen that turns one or more photos into results. It shows an animated loader
 * and a timed progress label, plays a rewarded ad, and then sends each photo in turn to the view
 * model according to the mode. Before it is sent, each photo is rotated, scaled and compressed as
 * needed and stored in photoPath, which startGeneration reads. The view model's result LiveData
 * drives completeGeneration, which adds the result to ImageHelper.photoCache and either prepares
 * the next photo or opens a result screen. An error or an empty result stops the timer and closes
 * the screen.
 */
package com.belvovia.app_real.activity

import analytics.tracker.ThinkingDataTracker
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import app.viewmodel.RealPhotoGeneratingViewModel
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.belvovia.app_real.R
import com.belvovia.app_real.databinding.LayoutRealGeneratePictureWaitingBinding
import com.belvovia.app_real.model.ApiCommonModel
import com.belvovia.common.ui.base.BaseActivity
import ads.AdListener
import admanager.AdRewardManager
import utils.ImageHelper
import utils.PhotoUtil
import utils.KeyValueStore
import utils.ToastUtil
import mode.ModeHolder
import scan.ScanType

class RealPhotoGeneratingActivity : BaseActivity() {
    // The content view is set on first access
    private val binding: LayoutRealGeneratePictureWaitingBinding by lazy {
        LayoutRealGeneratePictureWaitingBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private val viewModel: RealPhotoGeneratingViewModel by viewModels()
    /**
     * Assigned only in startCountdown, so onDestroy checks isInitialized before cancelling it.
     */
    private lateinit var countDownTimer: CountDownTimer
    /**
     * Percentage shown in both the bar and the label.
     */
    private var progress: Int = 0
    private var adManager: AdRewardManager? = null
    private var generateType: Int = ScanType.ONE_CODE.code
    private var morePhotoFileArray: ArrayList<String> = arrayListOf()
    /**
     * Position in morePhotoFileArray of the photo being sent; only processNextPhoto advances it.
     */
    private var requestPhotoIndex: Int = 0
    /**
     * Holds the path that startGeneration sends. initView sets it to the first entry, and each
     * prepareAndProceed replaces it with the processed file.
     */
    private var photoPath = ""
    private var isBackLens = false
    /**
     * With 0 the first photo is not processed before the ad; with 3 each processed photo is also
     * saved to the album.
     */
    private var enterType = 0
    private var apiCommonModel: ApiCommonModel? = null
    override fun loadData() {
        // Runs on a worker thread because processing decodes and compresses bitmaps. For any
        // enterType other than 0, the ad is requested only after the first photo has been
        // prepared.
        Thread {
            if (enterType == 0) {
                loadRewardAd("YOUR_AD_SLOT_ID", "假页面通用激励视频")
            } else {
                prepareAndProceed(photoPath) {
                    loadRewardAd("YOUR_AD_SLOT_ID", "假页面通用激励视频")
                }
            }
        }.start()

    }

    override fun initView() {
        generateType = ModeHolder.getMode()
        // The cast here and the !! below make start-up fail if the model or its photo list is
        // missing.
        apiCommonModel = intent.getSerializableExtra("apiCommonModel") as ApiCommonModel
        isBackLens = intent.getBooleanExtra("isBackLens", false)
        enterType = intent.getIntExtra("enterType", 0)
        morePhotoFileArray = apiCommonModel!!.morePhotoFileArray!!
        photoPath = morePhotoFileArray[requestPhotoIndex]
        val imageView = binding.ivLoading
        val context = imageView.context
        // Animated drawables are decoded by ImageDecoderDecoder from API 28 (P) upward and by
        // GifDecoder below it.
        val imageLoader = ImageLoader.Builder(context)
            .components {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()

        val request = ImageRequest.Builder(context)
            .data(com.belvovia.common.R.drawable.real_generate_picture_loading)
            .target(imageView)
            .build()
        imageLoader.enqueue(request)
        ImageHelper.photoCache.clear() // 清空图片路径

        // loadRewardAd shows nothing while adManager is still null.
        initAd()

        startCountdown()

        observeViewModel(
        )
    }

    /**
     * Reads the EXIF rotation of the file. A rotated photo is decoded, turned upright and
     * compressed, and the compressed file then goes through preparePhotoPath. The return value is
     * whatever the callbacks set before return, so an empty string comes back if compression fails
     * or has not reported yet, and prepareAndProceed treats that as failure.
     */
    private fun processPhotoPath(path: String): String {
        val degree = ImageUtils.getRotateDegree(path)
        var photoPath = ""
        if (degree > 0) {
            val originalBitmap = BitmapFactory.decodeFile(path)
            val rotatedBitmap = ImageUtils.rotate(originalBitmap, degree, 0f, 0f)
            PhotoUtil.compress(rotatedBitmap, {
                photoPath = preparePhotoPath(it)
            }, {
                ToastUtil.showToast(it)
            })
        } else {
            photoPath = preparePhotoPath(path)
        }
        return photoPath
    }

    private fun observeViewModel(
    ) {
        // An error ends the whole run, including any photos not yet sent.
        viewModel.errorText.observe(this, {
            ToastUtil.showToast("$it")
            stopCountdown()
            finish()
        })
        viewModel.resultText.observe(this, {
            completeGeneration(it)
        })
    }

    private fun initAd() {
        // Closing the ad and earning its reward both call startGeneration.
        adManager = AdRewardManager(this, true, object : AdListener {
            override fun onSuccess() {

            }

            override fun onClose() {
                //激励视频关闭开始生成图片
                startGeneration()
            }

            override fun onReward(ecpm: Float) {
                //激励视频展示完毕开始生成图片
                startGeneration()
            }
        })
    }

    private fun loadRewardAd(
        adSlotId: String,
        mediationAdId: String
    ) {
        val oaIdOrImei = KeyValueStore.getInstance().get("oaIdOrImei")
        adManager?.showAd(oaIdOrImei, adSlotId, mediationAdId, 1)
    }

    private fun setProgressText(step: Int) {
        // A step below 100 is added to the current progress, and 100 or more pins it at 100.
        // So onFinish's 0 leaves the value unchanged, and completeGeneration's 100 forces it full.
        progress = if (step < 100) {
            progress + step
        } else {
            100
        }

        binding.progressBar.progress = progress

        // The coloured range starts just after the first 片 and ends before the first %, so at
        // progress 42 only the digits 42 are coloured. If 片 is absent, indexOf gives -1 and the
        // span starts at 0.
        val spanStr =
            SpannableString(resources.getString(R.string.generating_loading_text) + "$progress%")
        val start = spanStr.indexOf("片") + 1
        val end = spanStr.indexOf("%")
        // The ClickableSpan has an empty onClick and is used only for its draw state, a colour
        // with no underline; the transparent highlight hides any tap feedback.
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {}
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(com.belvovia.common.R.color.color_FF1DC67F)
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        binding.tvProgress.movementMethod = LinkMovementMethod.getInstance()
        binding.tvProgress.highlightColor = Color.TRANSPARENT
        binding.tvProgress.text = spanStr
    }

    // Rotates and/or scales the photo when needed and stores it as a new file
    private fun preparePhotoPath(filePath: String): String {
        var path = filePath
        val isLarge = ImageHelper.isLargeFile(filePath)
        // When the photo is neither a back-lens shot nor large, the original path is returned
        // unchanged.
        if (isBackLens || isLarge) {
            var bitmap: Bitmap? = if (isBackLens) {
                val bm = PhotoUtil.readRotated(this@RealPhotoGeneratingActivity, filePath, true)
                if (isLarge) bm?.let { ImageHelper.scale(it) } else bm
            } else {
                ImageHelper.load(filePath)
            }
            if (bitmap != null) {
                PhotoUtil.compress(bitmap, {
                    path = it
                }, {
                    ToastUtil.showToast(it)
                    path = ""
                })
            } else {
                ToastUtil.showToast("图片生成出错")
                path = ""
            }
        }
        return path
    }

    /**
     * With three photos, the results for indexes 0 and 1 each prepare and send the next photo, and
     * the result for index 2 runs successCallback.
     */
    private fun processNextPhoto(photoPath: String, successCallback: () -> Unit) {
        ImageHelper.photoCache.add(photoPath)
        if (requestPhotoIndex == morePhotoFileArray.size - 1) {// the last photo has been handled
            successCallback.invoke()
        } else {
            requestPhotoIndex++
            prepareAndProceed(morePhotoFileArray[requestPhotoIndex]) {
                startGeneration()
            }
        }
    }

    /**
     * Stores the processed path in photoPath so that the following startGeneration sends it. An
     * empty result closes the screen without running action.
     */
    private fun prepareAndProceed(photoPath: String, action: () -> Unit) {
        val photo = processPhotoPath(photoPath)
        this.photoPath = photo
        if (photo.isNullOrEmpty()) {
            finish()
        } else {
            if (enterType == 3) {
                PhotoUtil.saveToAlbum(this@RealPhotoGeneratingActivity, this.photoPath) {}
            }
            action.invoke()
        }
    }

    /**
     * A mode that matches none of the four codes sends nothing.
     */
    private fun startGeneration(

    ) {
        if (generateType == ScanType.ONE_CODE.code) {
            viewModel.scanImage(photoPath)
        } else if (generateType == ScanType.TWO_CODE.code) {
            viewModel.scanIdCard(photoPath)
        } else if (generateType == ScanType.THREE_CODE.code) {
            viewModel.translate(
                photoPath,
                apiCommonModel!!.fromLetter ?: "",
                apiCommonModel!!.toLetter ?: ""
            )
        } else if (generateType == ScanType.FOUR_CODE.code) {
            viewModel.recognizeText(photoPath)
        }
    }

    private fun startCountdown() {
        // Runs for 5,000 ms ((100/2)*100) and ticks every 50 ms, which gives about 100 ticks of 1
        // percent each. It is started once in initView and is not restarted for later photos.
        countDownTimer = object : CountDownTimer(((100 / 2) * 100).toLong(), 50) {
            override fun onTick(millisUntilFinished: Long) {
                setProgressText(1)
            }

            override fun onFinish() {
                setProgressText(0)
            }
        }
        countDownTimer.start()
    }

    private fun stopCountdown() {
        countDownTimer.cancel()
    }

    private fun completeGeneration(
        path: String?
    ) {
        // The bar is filled to 100 for every result, before the result is checked.
        stopCountdown()
        setProgressText(100)
        if (path.isNullOrEmpty()) {
            ToastUtil.showToast("图片生成失败")
            finish()
            return
        }
        processNextPhoto(path) {
            if (generateType == ScanType.THREE_CODE.code || generateType == ScanType.FOUR_CODE.code) {
                // Text modes pass the last result path on; image modes only start the activity.
                RealTextResultActivity.start(path)
            } else {
                RealImageResultActivity.start()
            }
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only on first display.
        reportPageView(generateType)
    }

    private fun reportPageView(type: Int) {
        if (type == ScanType.ONE_CODE.code) {
            ThinkingDataTracker.trackPageShow("文档扫描生成页")
        } else if (type == ScanType.TWO_CODE.code) {
            ThinkingDataTracker.trackPageShow("证件扫描生成页")
        } else if (type == ScanType.THREE_CODE.code) {
            ThinkingDataTracker.trackPageShow("拍照翻译生成页")
        } else if (type == ScanType.FOUR_CODE.code) {
            ThinkingDataTracker.trackPageShow("提取文字生成页")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because the timer is lateinit.
        if (::countDownTimer.isInitialized) countDownTimer.cancel()
        adManager?.release()
    }

    companion object {

        /**
         * Starts the screen from the application context through ActivityUtils, and stores a null
         * isBackLens as false.
         */
        fun start(apiCommonModel: ApiCommonModel, enterType: Int, isBackLens: Boolean?) {
            val intent = Intent(Utils.getApp(), RealPhotoGeneratingActivity::class.java)
            intent.putExtra("apiCommonModel", apiCommonModel)
            intent.putExtra("enterType", enterType)
            intent.putExtra("isBackLens", isBackLens ?: false)
            ActivityUtils.startActivity(intent)
        }
    }

}
