<dl class="question-details">
    <dt>Question</dt><dd>${question.questionType.label} #${question.id}</dd>
    <dt>Asked by</dt><dd><to:userDisplayName user="${question.user}"/></dd>
    <dt>Occurrence</dt><dd>${question.occurrenceId}</dd>
    <dt>Scientific name</dt><dd>${occurrence.scientificName}</dd>
    <dt>Locality</dt><dd>${occurrence.locality}</dd>
</dl>
