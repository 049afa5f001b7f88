<div class="activity-summary">
    <span class="views">${question.views?.size() ?: 0} views</span>
    <span class="answers">${question.answers?.size() ?: 0} answers</span>
    <span class="comments">${question.comments?.size() ?: 0} comments</span>
</div>
