package com.norvirex.norvirex.scorecardedit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.DismissType

/**
 * Picks how a batsman got out, for a wicket ball of the scorecard editor, opened with the present
 * dismissal ("out_type", preselected). The active dismissal types come from the stored data; a tap
 * hands the chosen one back as "extra_dismiss_type_id".
 */
class SelectOutTypeActivity : BaseActivity() {
    private val types = ArrayList<DismissType>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listView = ListView(this)
        setContentView(listView)
        title = getString(R.string.select_out_type_title)

        types.addAll(NorviRex.getInstance().databaseHelper.getActiveDismissTypes())
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice, types.map { it.type })
        val current = intent.getIntExtra("out_type", 0)
        val index = types.indexOfFirst { it.pkDismissTypeId == current }
        if (index >= 0) {
            listView.setItemChecked(index, true)
        }
        listView.setOnItemClickListener { _, _, position, _ ->
            val data = Intent()
            data.putExtra("extra_dismiss_type_id", types[position].pkDismissTypeId)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
