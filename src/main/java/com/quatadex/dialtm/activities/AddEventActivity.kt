/*
 * Runs a two-step form for creating an event: step 0 collects event name, description, location,
 * schedule, links and an optional image, and step 1 collects ticket limits, pricing and the
 * selling window. The stepper's current step and the two layouts' visibility change together. Step
 * 1 can only be reached after isValidEventDetails passes. One date listener and one time listener
 * serve every picker. The stepper step chooses between the event and selling calendars, and the
 * isFrom* flags, set just before a picker opens, choose start or end. On create, an optional image
 * upload (response 31) comes before the create-event request (response 32), and isSuccess handles
 * both.
 */
package com.quatadex.dialtm.activities

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.format.DateFormat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.quatadex.dialtm.R
import com.quatadex.dialtm.custom.DialogUtils
import com.quatadex.dialtm.custom.MaterialSpinner
import com.quatadex.dialtm.interfaces.BasicListener
import com.quatadex.dialtm.network.PermissionManager
import com.quatadex.dialtm.presenters.BasicPresenter
import com.quatadex.dialtm.utils.CommonUtils
import com.quatadex.dialtm.utils.DateAndTimeUtils
import com.quatadex.dialtm.utils.InputFilterMinMax
import com.quatadex.dialtm.utils.Parse
import com.badoualy.stepperindicator.StepperIndicator
import com.github.drjacky.imagepicker.ImagePicker
import com.github.drjacky.imagepicker.constant.ImageProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.json.JSONArray
import org.json.JSONObject

/**
 * Receives presenter callbacks through BasicListener.isSuccess, keyed by request id. Keeps all
 * form values, parsed dates and picker state as mutable properties shared between the click
 * handlers, the validators and the JSON builder.
 */
class AddEventActivity : AppCompatActivity(), BasicListener {

    lateinit var scrollView: ScrollView
    lateinit var eventName: String
    lateinit var maxTickets: String

    /**
     * Set by the fee radio group. When true, isValidTicketDetails skips price, tax and currency,
     * forces ticketPrice to "0" and nulls currency and tax.
     */
    private var isFreeOfCharge: Boolean = false
    /**
     * The radio listener sets this to true for Yes and to null for No. isValidTicketDetails then
     * overwrites it with a plain boolean from the checked id, or with false for free events. Only
     * that value reaches the JSON.
     */
    private var isTaxIsIncluded: Boolean? = true

    lateinit var ticketPrice: String
    var taxPercentage: String? = null
    /**
     * Starts as the first entry of the currency array (setCurrencyAdapterData). It changes on
     * spinner selection and is re-read from the spinner text during ticket validation.
     */
    var currency: String? = null
    var eventDesc: String? = null
    var eventLocation: String? = null
    var eventWebSite: String? = null
    var eventTermsSite: String? = null

    lateinit var autoCompleteCurSpinner: MaterialSpinner

    lateinit var editEventName: AppCompatEditText
    lateinit var editAdminDesc: AppCompatEditText
    lateinit var editAdminLocation: AppCompatEditText
    lateinit var textInputStartTime: TextInputLayout
    lateinit var textInputEndTime: TextInputLayout
    lateinit var textInputStartDate: TextInputLayout
    lateinit var textInputEndDate: TextInputLayout
    lateinit var textInputEventImage: TextInputLayout
    lateinit var editEventImage: AppCompatEditText
    lateinit var editStartDate: AppCompatEditText
    lateinit var editEndDate: AppCompatEditText
    lateinit var editStartTime: AppCompatEditText
    lateinit var editEndTime: AppCompatEditText
    lateinit var editWebSite: AppCompatEditText
    lateinit var editTermsAndConditionsLink: AppCompatEditText
    lateinit var ticketDetailsLayout: LinearLayout
    lateinit var editMaxTickets: TextInputEditText
    lateinit var editTaxPercentage: TextInputEditText
    lateinit var ticketFeeRadioGroup: RadioGroup
    lateinit var entryFeeReqLayout: LinearLayout
    lateinit var radioEntryFee: RadioButton
    lateinit var radioGroupTaxIncluded: RadioGroup

    lateinit var editPrice: TextInputEditText
    lateinit var textInputPrice: TextInputLayout

    lateinit var textInputSellingStartTime: TextInputLayout
    lateinit var textSellingInputEndTime: TextInputLayout
    lateinit var textInputSellingStartDate: TextInputLayout
    lateinit var textInputSellingEndDate: TextInputLayout

    lateinit var editSellingStartTime: TextInputEditText
    lateinit var editSellingEndTime: TextInputEditText
    lateinit var editSellingStartDate: TextInputEditText
    lateinit var editSellingEndDate: TextInputEditText

    /**
     * Date fields hold a date-only Date built from getOnlyDate. They are set by setEventDate and
     * setSellingDate, and cleared to null when a later pick makes them inconsistent.
     */
    private var fromEventDate: Date? = null
    private var toEventDate: Date? = null

    private var fromSellingDate: Date? = null
    private var toSellingDate: Date? = null

    /**
     * Time fields hold a full timestamp from the shared calendar when the time is picked. The
     * validators later replace their millis with getDateTimeInMills(date, time), and the ticket
     * checks compare against those stored values.
     */
    private var fromEventTime: Date? = null
    private var toEventTime: Date? = null

    private var fromSellingTime: Date? = null
    private var toSellingTime: Date? = null

    lateinit var onGoToNextTicketDetailClick: Button
    lateinit var onPrevEventDetailsClick: Button
    lateinit var onCreateEventClick: Button

    lateinit var toolBarTitle: TextView
    lateinit var eventDetailsLayout: LinearLayout

    lateinit var basicPresenter: BasicPresenter
    /**
     * Local file path resolved from the picker result. A non-empty value makes onCreateEvent
     * upload it before creating the event.
     */
    private var eventImageFile: String = ""
    /**
     * Filled from the upload response in isSuccess. While empty, addEvent sends imageUrl as null.
     */
    private var sendingImageUrl: String = ""

    /**
     * The four isFrom* flags tell the shared date and time listeners whether the pick belongs to
     * the start or end field. Each on*Click handler sets its flag before opening a picker, so the
     * last picker opened decides the target.
     */
    var isFromEventDate: Boolean = false
    var isFromEventTime: Boolean = false
    var isFromSellingDate: Boolean = false
    var isFromSellingTime: Boolean = false

    lateinit var progressDialog: ProgressDialog

    /**
     * The calendars carry state between picker opening and picker result. The date listener sets
     * year, month and day, and setTime sets hour, minute and second on the same object. A time
     * picked on a step is therefore stamped with whatever day that step's calendar last held.
     */
    private val mEventCalendar: Calendar = Calendar.getInstance()
    private val mSellingCalendar: Calendar = Calendar.getInstance()

    lateinit var stepperIndicator: StepperIndicator

    /**
     * Registered in onCreate, because an ActivityResultLauncher must be registered before the
     * activity reaches STARTED. launch() is called from onSelectImage.
     */
    lateinit var cameraLauncher: ActivityResultLauncher<Intent>

    companion object {
        private const val INTENT_REQUEST_GET_IMAGES = 12
    }

    /**
     * initViews must run before initEvents, since initEvents attaches listeners to the lateinit
     * views it assigns. The ticket layout is hidden so the form opens on step 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_events)
        initViews()
        initEvents()
        ticketDetailsLayout.visibility = View.GONE
        basicPresenter = BasicPresenter(applicationContext, this)
        // parseCameraLauncher receives every picker result launched through cameraLauncher.
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            this::parseCameraLauncher
        )
    }

    /**
     * Resolves the picked Uri to a file path and shows only the file name in the image field. An
     * ImagePicker error shows its message as a toast. Any other result code, such as a cancel,
     * keeps the previous selection and path.
     */
    private fun parseCameraLauncher(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK &&
            result.data != null && result?.data?.data != null
        ) {
            val uri = result?.data!!.data
            // selImages starts empty on each call, so the field text ends up as just this file's
            // name.
            var selImages = ""
            eventImageFile = CommonUtils.getRealPathFromURI(uri.toString())
            val file: File = File(eventImageFile)
            if (CommonUtils.isValidString(selImages)) {
                selImages += "\n"
            }
            selImages += file.name
            editEventImage.setText(selImages)
        } else if (result.resultCode == ImagePicker.RESULT_ERROR) {
            Toast.makeText(this, ImagePicker.getError(result.data), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Wires the behaviour that depends on user choices: tax and fee radios, keyboard hiding on
     * picker-driven fields, and the currency dropdown.
     */
    private fun initEvents() {
        radioGroupTaxIncluded.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radioBtnYes) {
                isTaxIsIncluded = true
            } else if (checkedId == R.id.radioBtnNo) {
                isTaxIsIncluded = null
            }
        }
        // Switching between paid and free also rewires D-pad focus order, so navigation skips the
        // hidden fee inputs. When free, max tickets leads straight to the selling start date. When
        // paid, it leads to tax percentage, and moving back from the selling start date lands on
        // price.
        ticketFeeRadioGroup.setOnCheckedChangeListener{ group, checkedId ->
            editMaxTickets.requestFocus()
            if (checkedId == R.id.radioEntryFee) {
                isFreeOfCharge = false
                entryFeeReqLayout.visibility = View.VISIBLE;
            } else if (checkedId == R.id.radioFreeOfCharge) {
                isFreeOfCharge = true
                entryFeeReqLayout.visibility = View.GONE;
            }
            if (isFreeOfCharge)
            {
                editMaxTickets.nextFocusDownId = R.id.textInputSellingStartDate
                editMaxTickets.nextFocusRightId = R.id.textInputSellingStartDate
                textInputSellingStartDate.nextFocusLeftId = R.id.editMaxTickets
                textInputSellingStartDate.nextFocusUpId = R.id.editMaxTickets
            }
            else
            {
                editMaxTickets.nextFocusDownId = R.id.editTaxPercentage
                editMaxTickets.nextFocusRightId = R.id.editTaxPercentage
                textInputSellingStartDate.nextFocusLeftId = R.id.editPrice
                textInputSellingStartDate.nextFocusUpId = R.id.editPrice
            }
        }
        // These fields and buttons open pickers or act on click rather than taking typed text, so
        // gaining focus hides the soft keyboard.
        textInputStartDate.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                CommonUtils.hideKeyboard(this)
            }
        }
        textInputSellingStartDate.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                CommonUtils.hideKeyboard(this)
            }
        }
        textInputEventImage.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                CommonUtils.hideKeyboard(this)
            }
        }
        onGoToNextTicketDetailClick.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                CommonUtils.hideKeyboard(this)
            }
        }
        findViewById<View>(R.id.radioBtnYes).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                CommonUtils.hideKeyboard(this)
            }
        }
        findViewById<View>(R.id.radioBtnNo).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                CommonUtils.hideKeyboard(this)
            }
        }
        findViewById<View>(R.id.onCreateEventClick).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                CommonUtils.hideKeyboard(this)
            }
        }
        // Needs textInputPrice, which initViews has already bound, because the currency listener
        // rewrites its hint.
        setCurrencyAdapterData()
    }

    /**
     * Fills the currency dropdown from the currency_type string array and preselects item 0
     * without filtering. Each selection stores the item in currency and rewrites the price hint.
     */
    fun setCurrencyAdapterData() {
        autoCompleteCurSpinner = findViewById(R.id.autoCompleteCurrency)
        val enumList = listOf(*resources.getStringArray(R.array.currency_type))
        val adapter = ArrayAdapter(this, R.layout.dropdown_menu_popup_item, enumList)
        autoCompleteCurSpinner.setAdapter(adapter)
        currency = adapter.getItem(0)
        autoCompleteCurSpinner.setText(currency, false)
        autoCompleteCurSpinner.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                currency = adapter.getItem(position)
                var currencySymbol: String = "₹"
                // The value from isValidValueOrDefinedString(currency, "INR") is compared
                // case-insensitively with "USD". For example, choosing "USD" gives the hint
                // "Price($)* ", and any other value keeps "Price(₹)* ".
                if (CommonUtils.isValidValueOrDefinedString(currency, "INR").equals("USD", true)) {
                    currencySymbol = "$"
                }
                textInputPrice.setHint("Price($currencySymbol)* ")
            }
        }
    }

    /**
     * Binds every view and routes clicks. Each date and time field opens the same picker from both
     * its TextInputLayout and its inner edit text, so a tap on either region works.
     */
    private fun initViews() {
        toolBarTitle = findViewById(R.id.toolBarTitle)
        toolBarTitle.setText(R.string.create_event)
        eventDetailsLayout = findViewById(R.id.eventDetailsLayout)
        stepperIndicator = findViewById(R.id.step_indicator)
        editEventName = findViewById(R.id.editEventName)
        editAdminDesc = findViewById(R.id.editAdminDesc)
        editAdminLocation = findViewById(R.id.editAdminLocation)
        textInputStartTime = findViewById(R.id.textInputStartTime)
        textInputEndTime = findViewById(R.id.textInputEndTime)
        textInputStartDate = findViewById(R.id.textInputStartDate)
        textInputEndDate = findViewById(R.id.textInputEndDate)
        textInputEventImage = findViewById(R.id.textInputEventImage)
        editEventImage = findViewById(R.id.editEventImage)
        editStartDate = findViewById(R.id.editStartDate)
        editEndDate = findViewById(R.id.editEndDate)
        editStartTime = findViewById(R.id.editStartTime)
        editEndTime = findViewById(R.id.editEndTime)
        editWebSite = findViewById(R.id.editWebSite)
        editTermsAndConditionsLink = findViewById(R.id.editTermsAndConditionsLink)
        ticketDetailsLayout = findViewById(R.id.ticketDetailsLayout)
        editMaxTickets = findViewById(R.id.editMaxTickets)
        editTaxPercentage = findViewById(R.id.editTaxPercentage)
        ticketFeeRadioGroup = findViewById(R.id.ticketFeeRadioGroup)
        entryFeeReqLayout = findViewById(R.id.entryFeeReqLayout)
        radioEntryFee = findViewById(R.id.radioEntryFee)
        radioGroupTaxIncluded = findViewById(R.id.radioGroupTaxIncluded)

        editPrice = findViewById(R.id.editPrice)
        textInputPrice = findViewById(R.id.textInputPrice)

        textInputSellingStartTime = findViewById(R.id.textInputSellingStartTime)
        textSellingInputEndTime = findViewById(R.id.textSellingInputEndTime)
        textInputSellingStartDate = findViewById(R.id.textInputSellingStartDate)
        textInputSellingEndDate = findViewById(R.id.textInputSellingEndDate)

        editSellingStartTime = findViewById(R.id.editSellingStartTime)
        editSellingEndTime = findViewById(R.id.editSellingEndTime)
        editSellingStartDate = findViewById(R.id.editSellingStartDate)
        editSellingEndDate = findViewById(R.id.editSellingEndDate)

        onGoToNextTicketDetailClick = findViewById(R.id.onGoToNextTicketDetailClick)
        onPrevEventDetailsClick = findViewById(R.id.onPrevEventDetailsClick)
        onCreateEventClick = findViewById(R.id.onCreateEventClick)
        scrollView = findViewById(R.id.scrollView)

        findViewById<View>(R.id.onBackClick).setOnClickListener {
            this.onBackPressed()
        }
        onCreateEventClick.setOnClickListener {
            onCreateEvent()
        }
        onPrevEventDetailsClick.setOnClickListener {
            onGoToPrevEventDetails()
        }
        onGoToNextTicketDetailClick.setOnClickListener {
            onGoToNextTicketDetail()
        }

        textInputStartTime.setOnClickListener {
            onStartTimeClick()
        }

        textInputEndTime.setOnClickListener {
            onEndTimeClick()
        }

        textInputStartDate.setOnClickListener {
            onStartDateClick()
        }

        textInputEndDate.setOnClickListener {
            onEndDateClick()
        }

        editStartTime.setOnClickListener {
            onStartTimeClick()
        }

        editEndTime.setOnClickListener {
            onEndTimeClick()
        }

        editStartDate.setOnClickListener {
            onStartDateClick()
        }

        editEndDate.setOnClickListener {
            onEndDateClick()
        }

        textInputSellingStartTime.setOnClickListener {
            onSellingStartTimeClick()
        }

        textSellingInputEndTime.setOnClickListener {
            onSellingEndTimeClick()
        }

        textInputSellingStartDate.setOnClickListener {
            onSellingStartDateClick()
        }

        textInputSellingEndDate.setOnClickListener {
            onSellingEndDateClick()
        }

        editSellingStartTime.setOnClickListener {
            onSellingStartTimeClick()
        }

        editSellingEndTime.setOnClickListener {
            onSellingEndTimeClick()
        }

        editSellingStartDate.setOnClickListener {
            onSellingStartDateClick()
        }

        editSellingEndDate.setOnClickListener {
            onSellingEndDateClick()
        }

        textInputEventImage.setOnClickListener {
            onSelectImage()
        }

        editEventImage.setOnClickListener {
            onSelectImage()
        }

        // Starts focus on the event name and makes the back button lead to it. InputFilterMinMax
        // receives the bounds "1" and "10000" for max tickets.
        editEventName.requestFocus()
        findViewById<View>(R.id.onBackClick).nextFocusRightId = R.id.editEventName
        findViewById<View>(R.id.onBackClick).nextFocusDownId = R.id.editEventName
        editMaxTickets.filters = arrayOf<InputFilter>(InputFilterMinMax("1", "10000"))

    }

    /**
     * With permission, opens ImagePicker's source chooser with an oval crop and a 512×512 size
     * limit. The resulting intent goes through cameraLauncher to parseCameraLauncher. Without
     * permission, it requests PermissionManager.dirFilePerms(), and onRequestPermissionsResult
     * calls back here once the permission check passes.
     */
    private fun onSelectImage() {
        if (CommonUtils.isPermissionGranted(this)) {
            ImagePicker.with(this)
                .crop()
                .cropOval()
                .maxResultSize(512, 512, true)
                .provider(ImageProvider.BOTH)
                .createIntentFromDialog {
                    cameraLauncher.launch(it)
                }
        } else {
            ActivityCompat.requestPermissions(
                this,
                PermissionManager.dirFilePerms(),
                CommonUtils.REQUEST_CODE_PERMISSIONS
            )
        }
    }

    /**
     * Moves to step 1 only when every event detail validates. Setting currentStep to 1 also
     * redirects the shared date and time listeners to the selling calendar and selling fields.
     */
    private fun onGoToNextTicketDetail() {
        CommonUtils.hideKeyboard(this)
        if (isValidEventDetails()) {
            stepperIndicator.currentStep = 1
            eventDetailsLayout.visibility = View.GONE
            ticketDetailsLayout.visibility = View.VISIBLE
            findViewById<View>(R.id.onBackClick).nextFocusRightId = R.id.editMaxTickets
            findViewById<View>(R.id.onBackClick).nextFocusDownId = R.id.editMaxTickets
            // Posted so the scroll and focus run after the layout pass that makes the ticket
            // section visible; otherwise the scroll would measure the old layout.
            scrollView.post(object : Runnable {
                override fun run() {
                    scrollView.fullScroll(ScrollView.FOCUS_UP)
                    scrollView.scrollTo(0, scrollView.top)
                    radioEntryFee.requestFocus()
                }
            })
        }
    }

    /**
     * Returns to step 0 without validating or clearing anything. Ticket inputs keep their values,
     * and currentStep 0 routes pickers back to the event fields.
     */
    private fun onGoToPrevEventDetails() {
        CommonUtils.hideKeyboard(this)
        stepperIndicator.currentStep = 0
        eventDetailsLayout.visibility = View.VISIBLE
        ticketDetailsLayout.visibility = View.GONE
        onGoToNextTicketDetailClick.requestFocus()
        findViewById<View>(R.id.onBackClick).nextFocusRightId = R.id.editEventName
        findViewById<View>(R.id.onBackClick).nextFocusDownId = R.id.editEventName
    }

    /**
     * Seeds the picker with the field's current value when present, otherwise with the current
     * time. The field holds the HH:mm:ss text written by setTime, so "14:30:00" splits into hour
     * 14 and minute 30, and the seconds part is ignored.
     */
    fun onStartTimeClick() {
        CommonUtils.hideKeyboard(this)
        isFromEventTime = true
        val now = Calendar.getInstance()
        var hour = now.get(Calendar.HOUR_OF_DAY)
        var minute = now.get(Calendar.MINUTE)
        if (CommonUtils.isValidString(editStartTime.editableText.toString())) {
            val strings: List<String> = editStartTime.editableText.toString().split(":")
            hour = strings[0].toInt()
            minute = strings[1].toInt()
        }
        OpedTimePicker(hour, minute, "Select Start Time");
    }

    /**
     * Same seeding as the start time, but the cleared flag sends the picked value to the end-time
     * field.
     */
    fun onEndTimeClick() {
        isFromEventTime = false
        val now = Calendar.getInstance()
        var hour = now.get(Calendar.HOUR_OF_DAY)
        var minute = now.get(Calendar.MINUTE)
        if (CommonUtils.isValidString(editEndTime.editableText.toString())) {
            val strings: List<String> = editEndTime.editableText.toString().split(":")
            hour = strings[0].toInt()
            minute = strings[1].toInt()
        }
        OpedTimePicker(hour, minute, "Select End Time")
    }

    /**
     * Selling counterpart of onStartTimeClick. The pick lands in the selling fields because this
     * runs while currentStep is 1.
     */
    fun onSellingStartTimeClick() {
        CommonUtils.hideKeyboard(this)
        isFromSellingTime = true
        val now = Calendar.getInstance()
        var hour = now.get(Calendar.HOUR_OF_DAY)
        var minute = now.get(Calendar.MINUTE)
        if (CommonUtils.isValidString(editSellingStartTime.editableText.toString())) {
            val strings: List<String> = editSellingStartTime.editableText.toString().split(":")
            hour = strings[0].toInt()
            minute = strings[1].toInt()
        }
        OpedTimePicker(hour, minute, "Select Start Time")
    }

    /**
     * Selling counterpart of onEndTimeClick, with the flag cleared so setTime fills the selling
     * end time.
     */
    fun onSellingEndTimeClick() {
        isFromSellingTime = false
        val now = Calendar.getInstance()
        var hour = now.get(Calendar.HOUR_OF_DAY)
        var minute = now.get(Calendar.MINUTE)
        if (CommonUtils.isValidString(editSellingEndTime.editableText.toString())) {
            val strings: List<String> = editSellingEndTime.editableText.toString().split(":")
            hour = strings[0].toInt()
            minute = strings[1].toInt()
        }
        OpedTimePicker(hour, minute, "Select End Time")
    }

    /**
     * Opens the picker on the existing start date, or on the end date if only that exists. The
     * flag is set true just before the minDate choice, so the final branch always applies: the
     * earliest selectable start date is now. A toCal of 0 leaves no upper bound.
     */
    fun onStartDateClick() {
        CommonUtils.hideKeyboard(this)
        isFromEventDate = true
        if (fromEventDate != null) {
            mEventCalendar.timeInMillis = fromEventDate!!.time
        } else if (toEventDate != null) {
            mEventCalendar.timeInMillis = toEventDate!!.time
        }
        var minDate: Long = 0
        minDate = if (fromEventDate != null && !isFromEventDate) {
            fromEventDate!!.time
        } else if (fromEventDate == null && !isFromEventDate) {
            mEventCalendar.timeInMillis
        } else {
            Calendar.getInstance().timeInMillis
        }
        OpenDatePicker(mEventCalendar, minDate, 0)
    }

    /**
     * The flag is false here, so minDate is the start date when one exists. For example, a start
     * of 03/10 blocks earlier end dates. Without a start date, the minimum is whatever date the
     * shared calendar currently holds.
     */
    fun onEndDateClick() {
        isFromEventDate = false
        if (toEventDate != null) {
            mEventCalendar.timeInMillis = toEventDate!!.time
        }
        var minDate: Long = 0
        minDate = if (fromEventDate != null && !isFromEventDate) {
            fromEventDate!!.time
        } else if (fromEventDate == null && !isFromEventDate) {
            mEventCalendar.timeInMillis
        } else {
            Calendar.getInstance().timeInMillis
        }
        OpenDatePicker(mEventCalendar, minDate, 0)
    }

    /**
     * Limits the selling start to between now and the event start date, since fromEventDate is
     * passed as the maximum. Step 1 is only reachable after isValidEventDetails, which requires
     * fromEventDate to be non-null.
     */
    fun onSellingStartDateClick() {
        isFromSellingDate = true
        if (fromSellingDate != null) {
            mSellingCalendar.timeInMillis = fromSellingDate!!.time
        } else if (toSellingDate != null) {
            mSellingCalendar.timeInMillis = toSellingDate!!.time
        }
        var minDate: Long = 0
        minDate = if (fromSellingDate != null && !isFromSellingDate) {
            fromSellingDate!!.time
        } else if (fromSellingDate == null && !isFromSellingDate) {
            mSellingCalendar.timeInMillis
        } else {
            Calendar.getInstance().timeInMillis
        }
        OpenDatePicker(mSellingCalendar, minDate, fromEventDate!!.time)
    }

    /**
     * The minimum is the selling start date once picked, otherwise the selling calendar's current
     * date. The maximum is again the event start date, so the whole selling window lies on or
     * before it.
     */
    fun onSellingEndDateClick() {
        isFromSellingDate = false
        if (toSellingDate != null) {
            mSellingCalendar.timeInMillis = toSellingDate!!.time
        }
        var minDate: Long = 0
        minDate = if (fromSellingDate != null && !isFromSellingDate) {
            fromSellingDate!!.time
        } else if (fromSellingDate == null && !isFromSellingDate) {
            mSellingCalendar.timeInMillis
        } else {
            fromEventDate!!.time
        }
        OpenDatePicker(mSellingCalendar, minDate, fromEventDate!!.time)
    }

    /**
     * Reads the step-0 fields into properties and checks them in order, stopping at the first
     * failure with a toast. The checks cover the name, optional description and location, start
     * date and time, end date and time, and the optional URLs. Empty optional fields are
     * normalised here: description and URLs become null, and location becomes "online". On
     * success, fromEventTime and toEventTime hold combined date-time values that later checks rely
     * on.
     */
    private fun isValidEventDetails(): Boolean {
        eventName = editEventName.editableText.toString()
        eventDesc = editAdminDesc.editableText.toString()
        eventLocation = editAdminLocation.editableText.toString()
        eventWebSite = editWebSite.editableText.toString()
        eventTermsSite = editTermsAndConditionsLink.editableText.toString()
        // The name needs at least 3 characters after trimming. For example, "  ab " fails and
        // "Gala" passes.
        if (CommonUtils.isValidString(eventName) && eventName.trim().length >= 3) {
            // The description is optional, but if given it needs 10 raw characters and 3 trimmed
            // ones. For example, "hello" is rejected, and "party time" (10 characters) passes.
            if (CommonUtils.isValidString(eventDesc) && (eventDesc!!.trim().length < 3 || eventDesc!!.length < 10)) {
                CommonUtils.showToast(
                    applicationContext,
                    "Please enter valid Event Description and must be 10 characters"
                )
                return false
            } else if (!CommonUtils.isValidString(eventDesc)) {
                eventDesc = null
            }
            if (CommonUtils.isValidString(eventLocation) && (eventLocation!!.trim().length < 3 || eventLocation!!.length < 10)) {
                CommonUtils.showToast(
                    applicationContext,
                    "Please enter valid Location and must be 10 characters"
                )
                return false
            } else if (!CommonUtils.isValidString(eventLocation)) {
                eventLocation = "online"
            }
            // Requires both the visible text and the parsed Date, since either can be cleared on
            // its own by setEventDate.
            if (CommonUtils.isValidString(editStartDate.editableText.toString()) && fromEventDate != null) {
            } else {
                Toast.makeText(this, "Please select start date", Toast.LENGTH_SHORT).show()
                return false
            }
            if (CommonUtils.isValidString(editStartTime.editableText.toString()) && fromEventTime != null) {
                // Replaces the picked time's millis with the value derived from the chosen start
                // date and that time. The past-time check and the later end-time and ticket
                // comparisons then use this combined value.
                fromEventTime!!.time =
                    DateAndTimeUtils.getDateTimeInMills(fromEventDate, fromEventTime!!)
                val currentCal: Calendar = DateAndTimeUtils.getCalenderInstance()
                if (currentCal.time.compareTo(fromEventTime) > 0) {
                    Toast.makeText(
                        this,
                        "Select valid schedule start time from future time",
                        Toast.LENGTH_SHORT
                    ).show()
                    return false
                }
            } else {
                Toast.makeText(this, "Please select start time", Toast.LENGTH_SHORT).show()
                return false
            }

            if (!CommonUtils.isValidString(editEndDate.editableText.toString())) {
                Toast.makeText(this, "Please select end date", Toast.LENGTH_SHORT).show()
                return false
            }
            // The end date may equal the start date but not precede it. The same-day case is then
            // settled by the time comparison below.
            if (toEventDate != null && fromEventDate!!.compareTo(toEventDate) <= 0) {
            } else {
                Toast.makeText(
                    this,
                    "Select valid schedule event end date from future date",
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            if (CommonUtils.isValidString(editEndTime.editableText.toString())) {
                // toEventTime is non-null whenever the end-time text is non-empty, because only
                // setTime writes that text and it assigns toEventTime at the same moment.
                toEventTime!!.time =
                    DateAndTimeUtils.getDateTimeInMills(toEventDate, toEventTime!!)
                val currentCal: Calendar = DateAndTimeUtils.getCalenderInstance()
                if (currentCal.time.compareTo(toEventTime) > 0) {
                    Toast.makeText(
                        this,
                        "Select valid schedule end time from future time",
                        Toast.LENGTH_SHORT
                    ).show()
                    return false
                } else if (DateAndTimeUtils.isDateSame(
                        fromEventDate,
                        toEventDate
                    ) && fromEventTime!!.compareTo(toEventTime) > 0
                ) {
                    Toast.makeText(
                        this,
                        "Select valid schedule end date time greater than start date time",
                        Toast.LENGTH_SHORT
                    ).show()
                    return false
                }
            } else {
                Toast.makeText(this, "Please select end time", Toast.LENGTH_SHORT).show()
                return false
            }
            // URLs are optional, but a non-empty value must be recognised by URLUtil as http or
            // https. Empty input is stored as null.
            if (CommonUtils.isValidString(eventWebSite) && !URLUtil.isHttpsUrl(eventWebSite) && !URLUtil.isHttpUrl(
                    eventWebSite
                )
            ) {
                CommonUtils.showToast(
                    applicationContext,
                    "Please enter valid website url(i.e https://... or http://...)"
                )
                return false
            } else if (!CommonUtils.isValidString(eventWebSite)) {
                eventWebSite = null
            }
            if (CommonUtils.isValidString(eventTermsSite) && !URLUtil.isHttpsUrl(eventTermsSite) && !URLUtil.isHttpUrl(
                    eventTermsSite
                )
            ) {
                CommonUtils.showToast(
                    applicationContext,
                    "Please enter valid terms & conditions url(i.e https://... or http://...)"
                )
                return false
            } else if (!CommonUtils.isValidString(eventTermsSite)) {
                eventTermsSite = null
            }
            return true
        }
        CommonUtils.showToast(
            applicationContext,
            "Please enter valid Event Name and Event Name must be 3 characters"
        )
        return false
    }

    /**
     * Validates step 1 and loads the ticket properties used by addEvent. The order is: max
     * tickets, pricing for paid events or free defaults, selling start and end dates and times,
     * same-day ordering, and finally that the selling start and end both fall no later than the
     * event start time combined in step 0.
     */
    private fun isValidTicketDetails(): Boolean {
        maxTickets = editMaxTickets.editableText.toString()
        // Needs a positive integer. Text such as "0" fails here even though it is non-empty.
        if (CommonUtils.isValidString(maxTickets) && maxTickets.toInt() >= 1) {
        } else {
            CommonUtils.showToast(applicationContext, "Please enter valid Max Tickets.")
            return false
        }
        if (!isFreeOfCharge)
        {
            taxPercentage = editTaxPercentage.editableText.toString()
            ticketPrice = editPrice.editableText.toString()
            // Recomputed from the radio group, so the null that the No listener stores never
            // reaches the request.
            isTaxIsIncluded = radioGroupTaxIncluded.checkedRadioButtonId == R.id.radioBtnYes
            currency = autoCompleteCurSpinner.getText().toString()
            // Only the presence of a tax value is checked here; its size is not compared.
            if (CommonUtils.isValidString(taxPercentage)) {

            } else {
                CommonUtils.showToast(
                    applicationContext,
                    "Please enter valid Tax Percentage and must be bellow 100%."
                )
                return false
            }
            var currencySymbol: String = "₹"
            if (CommonUtils.isValidValueOrDefinedString(currency, "INR").equals("USD", true)) {
                currencySymbol = "$"
            }
            // Parsed as a double and must be at least 1. For example, "0.5" fails and "1" passes.
            // The message uses the symbol for the chosen currency.
            if (CommonUtils.isValidString(ticketPrice) && ticketPrice.toDouble() >= 1) {
            } else {
                CommonUtils.showToast(
                    applicationContext,
                    "Please enter valid Price and must be minimum $currencySymbol" + "1 price"
                )
                return false
            }
        }
        else
        {
            taxPercentage = null
            ticketPrice = "0"
            isTaxIsIncluded = false
            currency = null
        }

        // The selling date checks look only at the text; the parsed selling dates are assigned
        // together with it in setSellingDate.
        if (CommonUtils.isValidString(editSellingStartDate.editableText.toString())) {

        } else {
            Toast.makeText(this, "Please select selling start date", Toast.LENGTH_SHORT).show()
            return false
        }

        if (CommonUtils.isValidString(editSellingStartTime.editableText.toString())) {
            // As with the event times, the picked selling time is replaced by the value
            // getDateTimeInMills derives from the chosen selling date, before comparing it with
            // now.
            fromSellingTime!!.time =
                DateAndTimeUtils.getDateTimeInMills(fromSellingDate, fromSellingTime!!)
            val currentCal: Calendar = DateAndTimeUtils.getCalenderInstance()
            if (currentCal.time.compareTo(fromSellingTime) > 0) {
                Toast.makeText(
                    this,
                    "Select valid schedule start time from future time",
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
        } else {
            Toast.makeText(this, "Please select selling start time", Toast.LENGTH_SHORT).show()
            return false
        }

        if (CommonUtils.isValidString(editSellingEndDate.editableText.toString())) {

        } else {
            Toast.makeText(this, "Please select selling end date", Toast.LENGTH_SHORT).show()
            return false
        }
        if (CommonUtils.isValidString(editSellingEndTime.editableText.toString())) {
            toSellingTime!!.time =
                DateAndTimeUtils.getDateTimeInMills(toSellingDate, toSellingTime!!)
        } else {
            Toast.makeText(this, "Please select selling end time", Toast.LENGTH_SHORT).show()
            return false
        }
        // When both selling dates fall on the same day, a missing time or an end earlier than the
        // start is rejected.
        if (DateAndTimeUtils.isDateSame(
                fromSellingDate,
                toSellingDate
            ) && (fromSellingTime == null || toSellingTime == null || fromSellingTime!!.compareTo(toSellingTime) > 0)
        ) {
            Toast.makeText(
                this,
                "Select valid ticket selling end time greater than start time",
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        // fromEventTime here is the combined event start from step 0. For example, with an event
        // starting 03/10 10:00, a selling start of 03/10 11:00 is refused.
        if (fromSellingTime!!.compareTo(fromEventTime) > 0) {
            Toast.makeText(
                this,
                "Select valid ticket selling start time should be less than event start time",
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        // The selling end is also held to the event start time, not the event end. Ticket sales
        // must close no later than the moment the event begins.
        if (toSellingTime!!.compareTo(fromEventTime) > 0) {
            Toast.makeText(
                this,
                "Select valid ticket selling end time should be less than event start time",
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        return true
    }

    /**
     * Shows a 24-hour TimePickerDialog whose result goes to onTimeSetListener. Buttons are
     * restyled in onShow, because getButton returns the buttons only once the dialog is shown.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun OpedTimePicker(hour: Int, minute: Int, title: String) {
        val TIME_PICKER_STYLE = android.R.style.Theme_DeviceDefault_Light_Dialog
        val times = TimePickerDialog(this, TIME_PICKER_STYLE, onTimeSetListener, hour, minute, true)
        times.setTitle(title)
        times.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialogInterface: DialogInterface?) {
                val dialog = dialogInterface as AlertDialog
                val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                button.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimary
                    )
                )
                button.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
                val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                negativeButton.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorAccent
                    )
                )
                negativeButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
                val layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                // LayoutParams margins are in pixels, so the start gap is 8 px. Both buttons share
                // this one params object.
                layoutParams.marginStart = 8
                layoutParams.gravity = Gravity.CENTER
                button.gravity = Gravity.CENTER
                negativeButton.gravity = Gravity.CENTER
                button.layoutParams = layoutParams
                negativeButton.layoutParams = layoutParams
            }
        })
        times.show()
    }

    /**
     * Opens a date picker on the given calendar's year, month and day. fromCal becomes the minimum
     * date. toCal is applied as the maximum only when above 0, so callers pass 0 for no upper
     * bound.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun OpenDatePicker(calendar: Calendar, fromCal: Long, toCal: Long) {
        val STYLE_PICKER_STYLE = android.R.style.Theme_DeviceDefault_Light_Dialog
        val mDialog = DatePickerDialog(
            this,
            STYLE_PICKER_STYLE,
            dates,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        mDialog.datePicker.minDate = fromCal
        if (toCal > 0) {
            mDialog.datePicker.maxDate = toCal
        }
        mDialog.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialogInterface: DialogInterface?) {
                val dialog = dialogInterface as AlertDialog
                val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                button.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimary
                    )
                )
                button.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
                val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                negativeButton.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorAccent
                    )
                )
                negativeButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
                val layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                layoutParams.gravity = Gravity.CENTER
                button.gravity = Gravity.CENTER
                negativeButton.gravity = Gravity.CENTER
                layoutParams.marginStart = 8
                button.layoutParams = layoutParams
                negativeButton.layoutParams = layoutParams
            }
        })
        mDialog.show()
    }

    /**
     * Single date listener for all four date fields. The stepper step picks the event or selling
     * calendar. The setEventDate or setSellingDate helper then uses its isFrom flag to decide
     * start or end.
     */
    var dates = DatePickerDialog.OnDateSetListener { view, year, month, day ->
        if (stepperIndicator.currentStep == 0) {
            mEventCalendar[Calendar.YEAR] = year
            mEventCalendar[Calendar.MONTH] = month
            mEventCalendar[Calendar.DAY_OF_MONTH] = day
            setEventDate(mEventCalendar)
        } else {
            mSellingCalendar[Calendar.YEAR] = year
            mSellingCalendar[Calendar.MONTH] = month
            mSellingCalendar[Calendar.DAY_OF_MONTH] = day
            setSellingDate(mSellingCalendar)
        }
    }

    /**
     * Stores a separate Date holding only the day of the picked calendar, then updates the
     * MM/dd/yyyy text. Picking a start date always clears the end date and its text in the
     * following lines, so the end must be re-picked. Picking an end date clears the start when it
     * falls after the new end.
     */
    private fun setEventDate(calendar: Calendar) {
        val dateFormat = "MM/dd/yyyy"
        if (isFromEventDate) {
            fromEventDate = DateAndTimeUtils.getCurrentDate()
            fromEventDate!!.time = DateAndTimeUtils.getOnlyDate(calendar.time).time
            editStartDate.setText(DateFormat.format(dateFormat, fromEventDate))
            if (toEventDate != null && CommonUtils.isValidString(editEndDate.editableText.toString())) {
                if (fromEventDate!!.compareTo(toEventDate) > 0) {
                    toEventDate = null
                    editEndDate.setText("")
                }
            }
            // Runs regardless of the comparison above, so any new start date resets the end date.
            editEndDate.setText("")
            toEventDate = null
            editEndDate.isEnabled = true
        } else {
            toEventDate = DateAndTimeUtils.getCurrentDate()
            toEventDate!!.time = DateAndTimeUtils.getOnlyDate(calendar.time).time
            // This check looks at the end field's text before it is rewritten below, so the start
            // date is cleared only when an end date was already shown.
            if (fromEventDate != null && CommonUtils.isValidString(editEndDate.editableText.toString())) {
                if (fromEventDate!!.compareTo(toEventDate) > 0) {
                    fromEventDate = null
                    editStartDate.setText("")
                }
            }
            editEndDate.setText(DateFormat.format(dateFormat, toEventDate))
        }
    }

    /**
     * Mirror of setEventDate for the ticket-selling window. A new selling start always clears the
     * selling end. A new selling end clears the selling start when the start falls after it.
     */
    private fun setSellingDate(calendar: Calendar) {
        val dateFormat = "MM/dd/yyyy"
        if (isFromSellingDate) {
            fromSellingDate = DateAndTimeUtils.getCurrentDate()
            fromSellingDate!!.time = DateAndTimeUtils.getOnlyDate(calendar.time).time
            editSellingStartDate.setText(DateFormat.format(dateFormat, fromSellingDate))
            if (toSellingDate != null && CommonUtils.isValidString(editSellingEndDate.editableText.toString())) {
                if (fromSellingDate!!.compareTo(toSellingDate) > 0) {
                    toSellingDate = null
                    editSellingEndDate.setText("")
                }
            }
            editSellingEndDate.setText("")
            toSellingDate = null
            editSellingEndDate.isEnabled = true
        } else {
            toSellingDate = DateAndTimeUtils.getCurrentDate()
            toSellingDate!!.time = DateAndTimeUtils.getOnlyDate(calendar.time).time
            if (fromSellingDate != null && CommonUtils.isValidString(editSellingEndDate.editableText.toString())) {
                if (fromSellingDate!!.compareTo(toSellingDate) > 0) {
                    fromSellingDate = null
                    editSellingStartDate.setText("")
                }
            }
            editSellingEndDate.setText(DateFormat.format(dateFormat, toSellingDate))
        }
    }

    /**
     * Writes the chosen hour and minute back into the picker widget, using hour/minute from API 23
     * and the older currentHour/currentMinute below it. It then passes them to setTime, which
     * stores them.
     */
    var onTimeSetListener: TimePickerDialog.OnTimeSetListener =
        object : TimePickerDialog.OnTimeSetListener {
            override fun onTimeSet(timePicker: TimePicker, hourOfDay: Int, minute: Int) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    timePicker.hour = hourOfDay
                    timePicker.minute = minute
                } else {
                    timePicker.currentHour = hourOfDay
                    timePicker.currentMinute = minute
                }
                timePicker.setIs24HourView(true)
                setTime(hourOfDay, minute)
            }
        }

    /**
     * Stamps hour and minute onto the current step's calendar with seconds zeroed. It stores a
     * fresh Date copy in the start or end time chosen by the flag, and writes HH:mm:ss text. For
     * example, 9:05 becomes "09:05:00", the form the click handlers split on ':' and addEvent
     * appends after "T".
     */
    private fun setTime(hour: Int, minute: Int) {
        val dateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss")
        if (stepperIndicator.currentStep == 0) {
            mEventCalendar[Calendar.HOUR_OF_DAY] = hour
            mEventCalendar[Calendar.MINUTE] = minute
            mEventCalendar[Calendar.SECOND] = 0
            if (isFromEventTime) {
                fromEventTime = DateAndTimeUtils.getCurrentDate()
                fromEventTime!!.time = mEventCalendar.time.time
                editStartTime.error = null
                editStartTime.setText(dateFormat.format(mEventCalendar.time))
            } else {
                toEventTime = DateAndTimeUtils.getCurrentDate()
                toEventTime!!.time = mEventCalendar.time.time
                editEndTime.error = null
                editEndTime.setText(dateFormat.format(mEventCalendar.time))
            }
        } else {
            mSellingCalendar[Calendar.HOUR_OF_DAY] = hour
            mSellingCalendar[Calendar.MINUTE] = minute
            mSellingCalendar[Calendar.SECOND] = 0
            if (isFromSellingTime) {
                fromSellingTime = DateAndTimeUtils.getCurrentDate()
                fromSellingTime!!.time = mSellingCalendar.time.time
                editSellingStartTime.error = null
                editSellingStartTime.setText(dateFormat.format(mSellingCalendar.time))
            } else {
                toSellingTime = DateAndTimeUtils.getCurrentDate()
                toSellingTime!!.time = mSellingCalendar.time.time
                editSellingEndTime.error = null
                editSellingEndTime.setText(dateFormat.format(mSellingCalendar.time))
            }
        }
    }

    /**
     * Re-checks access with CommonUtils.isPermissionGranted rather than reading grantResults. On
     * success it reopens the image picker, so the user's original tap completes.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CommonUtils.REQUEST_CODE_PERMISSIONS) {
            if (CommonUtils.isPermissionGranted(this)) {
                onSelectImage()
            } else {
                Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Validates step 1, then shows the progress dialog that every later path hides. With an image
     * path, the upload goes first and isSuccess (id 31) calls addEvent afterwards; without one,
     * addEvent runs at once.
     */
    private fun onCreateEvent() {
        if (isValidTicketDetails()) {
            progressDialog = CommonUtils.showProgress(
                this,
                "Adding Event, Please wait"
            )
            if (CommonUtils.isValidString(eventImageFile)) {
                basicPresenter.callToUploadImage(eventImageFile)
            } else {
                addEvent()
            }
        }
    }

    /**
     * Builds the create-event JSON from the validated properties and sends it through the
     * presenter, whose response arrives in isSuccess with id 32. Each date-time is the formatted
     * date, "T", and the field's HH:mm:ss text.
     */
    fun addEvent() {
        try {
            val startDate = DateAndTimeUtils.getDateFromYYYYMMDDTIMEString(fromEventDate)
            val startTimeStart = editStartTime.editableText.toString()
            val endDate = DateAndTimeUtils.getDateFromYYYYMMDDTIMEString(toEventDate)
            val endTimeEnd = editEndTime.editableText.toString()

            val startDateTime = (startDate + "T" + startTimeStart)
            val endDateTime = (endDate + "T" + endTimeEnd)

            val slStartDate = DateAndTimeUtils.getDateFromYYYYMMDDTIMEString(fromSellingDate)
            val sTime = editSellingStartTime.editableText.toString()
            val sEndDate = DateAndTimeUtils.getDateFromYYYYMMDDTIMEString(toSellingDate)
            val eTime = editSellingEndTime.editableText.toString()
            val sDateTime = (slStartDate + "T" + sTime)
            val eDatetime = (sEndDate + "T" + eTime)

            val jsonObject = JSONObject()
            jsonObject.put("title", eventName)
            // The slug is filled with the event name as typed.
            jsonObject.put("slug", eventName)
            val jArrayDesc = JSONArray()
            val json = JSONObject()
            json.put("lang", "en")
            json.put("body", eventDesc)
            jArrayDesc.put(json)
            jsonObject.put("description", jArrayDesc)

            val jsonLocation = JSONObject()
            jsonLocation.put("fullAddress", eventLocation)
            jsonObject.put("location", jsonLocation)

            // The timezone is fixed, whatever the device's own setting.
            jsonObject.put("timezone", "Asia/Calcutta")
            jsonObject.put("startDate", startDateTime)
            jsonObject.put("endDate", endDateTime)
            jsonObject.put("websiteUrl", eventWebSite)
            jsonObject.put("termsAndConditionsUrl", eventTermsSite)
            if (CommonUtils.isValidString(sendingImageUrl)) {
                jsonObject.put("imageUrl", sendingImageUrl)
            } else {
                // Android's JSONObject.put with a null value removes the key. Here, and for other
                // null values such as eventDesc, websiteUrl, currency, groupLink and
                // extensionSettings, the key is absent from the request rather than set to JSON
                // null.
                jsonObject.put("imageUrl", null)
            }

            val jsonTicket = JSONObject()
            jsonTicket.put("freeOfCharge", isFreeOfCharge)
            // Max tickets and price are sent as the strings typed in the fields, not as numbers.
            jsonTicket.put("max", maxTickets)
            jsonTicket.put("currency", currency)
            jsonTicket.put("taxPercentage", taxPercentage)
            jsonTicket.put("taxIncludedInPrice", isTaxIsIncluded)
            jsonTicket.put("paymentMethods", JSONArray("[ON_SITE]"))

            val jArrayCat = JSONArray()
            val jCat = JSONObject()
            jCat.put("name", eventName)
            // The category reuses the same description array that is attached to the event.
            jCat.put("description", jArrayDesc)
            jCat.put("maxTickets", maxTickets)
            jCat.put("accessRestricted", false)
            jCat.put("price", ticketPrice)
            jCat.put("startSellingDate", sDateTime)
            jCat.put("endSellingDate", eDatetime)
            jCat.put("groupLink", null)
            jArrayCat.put(jCat)
            jsonTicket.put("categories", jArrayCat)
            jsonObject.put("tickets", jsonTicket)
            jsonObject.put("extensionSettings", null)
            CommonUtils.logMessage("eventDetails", jsonObject.toString())
            basicPresenter.callToCreateEvent(jsonObject)
        } catch (e: Exception) {
            CommonUtils.progress_dialog_hide(this@AddEventActivity, progressDialog)
        }
    }

    /**
     * Handles both presenter responses. After an upload (31), a parsed URL is stored and addEvent
     * runs; otherwise the progress dialog is hidden and the message is shown. After creation (32),
     * success returns the parsed event string to the caller under "createdEvent" with RESULT_OK
     * and closes the screen.
     */
    override fun isSuccess(requestId: Int, success: Boolean, message: String) {
        // 31: image upload response, 32: create event response
        if (requestId == 31) {
            if (success) {
                val pair = Parse(applicationContext).parseUploadingFile(message)
                if (pair.first) {
                    sendingImageUrl = pair.second as String
                    addEvent()
                } else {
                    CommonUtils.progress_dialog_hide(this@AddEventActivity, progressDialog)
                    DialogUtils.getDialogManager().showSnackBarMessage(
                        this, findViewById(R.id.mainAddEventLayout), message
                    );
                }
            } else {
                CommonUtils.progress_dialog_hide(this@AddEventActivity, progressDialog)
                DialogUtils.getDialogManager().showSnackBarMessage(
                    this, findViewById(R.id.mainAddEventLayout), message
                );
            }
        } else if (requestId == 32) {
            // Hidden before branching, so every create response, successful or not, dismisses the
            // progress dialog.
            CommonUtils.progress_dialog_hide(this@AddEventActivity, progressDialog)
            if (success) {
                val pair = Parse(applicationContext).parseCreateEventResp(message)
                if (pair.first) {
                    val intent: Intent = Intent()
                    intent.putExtra("createdEvent", pair.second as String)
                    setResult(RESULT_OK, intent) //Activity.RESULT_OK
                    finish()
                } else {
                    CommonUtils.progress_dialog_hide(this@AddEventActivity, progressDialog)
                    DialogUtils.getDialogManager().showSnackBarMessage(
                        this, findViewById(R.id.mainAddEventLayout), pair.second as String
                    )
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(
                    this, findViewById(R.id.mainAddEventLayout), message
                );
            }
        }
    }

}
